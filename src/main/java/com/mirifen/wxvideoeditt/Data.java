/*
 * Plain holder pairing a whole-second value with an image file name; Adapter appends the name to
 * its path prefix to load the thumbnail.
 */
package com.mirifen.wxvideoeditt;

public class Data {
    public int seconds;
    public String imageName;

    public Data(int seconds, String imageName) {
        super();
        this.seconds = seconds;
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

}
