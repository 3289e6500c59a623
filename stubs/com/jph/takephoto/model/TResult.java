// Stand-in for TakePhoto's TResult (not on Maven Central): the outcome of a pick or capture.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
