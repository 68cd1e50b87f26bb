package dataClasses;

//ONE QUESTION OF A TEST: ANSWERS AND THEIR IMAGES ARE SEPARATED WITH "::"
public class ItemsData {
    public String title;
    public String image;
    public String desc;
    public String answers;
    public String imgdata;
    /**
     * Zero-based index into answers once split on "::".
     */
    public int right_answer;
}
