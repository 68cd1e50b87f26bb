// Stand-in for the Facebook Audience Network SDK's Ad: there is no ad network here.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
