/*
 * Carries what ShareUtils.share sends: a title, a text, a link and a picture. Each is set on its
 * own and read back unchanged, and any field left unset stays null.
 */
package com.solrirel.qianjidaojia.a1.share;

import com.umeng.socialize.media.UMImage;

/**
 * What is shared: a title, a line of text, the link it opens and its picture.
 */
public class ShareModel {
    /**
     * The picture is held in the social SDK's own image type and passed on as given.
     */
    private UMImage imageMedia;
    private String targetUrl;
    private String title;
    private String content;

    public void setImageMedia(UMImage imageMedia) {
        this.imageMedia = imageMedia;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UMImage getImageMedia() {
        return imageMedia;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
