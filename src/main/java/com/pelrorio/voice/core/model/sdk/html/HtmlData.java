/*
 * Holds HTML content that Jackson reads from the HTMLHead, SmallScreenHTML, LargeScreenHTML,
 * SmallScreenURL and LargeScreenURL properties, and builds one HTML page from it. generateHtml
 * fills the shared MASTER_TEMPALTE with the nested HtmlHead's CSS and JS and the small-screen
 * HTML, while supportsHtml reports whether either HTML string is present.
 */
package com.pelrorio.voice.core.model.sdk.html;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelrorio.voice.java.sanity.MustExist;
import com.pelrorio.voice.java.sanity.SanityCheck;

@SanityCheck
public class HtmlData {
    /**
     * The three %s slots are filled in order: CSS and JS both go into the head, back to back, then
     * the body content.
     */
    public static String MASTER_TEMPALTE = "<html><head>%s%s</head><body>%s</body></html>";
    @JsonProperty("HTMLHead")
    @MustExist
    HtmlHead htmlHead;
    @JsonProperty("SmallScreenHTML")
    String smallScreenHtml;
    @JsonProperty("LargeScreenHTML")
    String largeScreenHtml;
    @JsonProperty("SmallScreenURL")
    String smallScreenUrl;
    @JsonProperty("LargeScreenURL")
    String largeScreenUrl;

    public HtmlData() {
    }

    public HtmlHead getHtmlHead() {
        return htmlHead;
    }

    public void setHtmlHead(HtmlHead htmlHead) {
        this.htmlHead = htmlHead;
    }

    public String getSmallScreenHtml() {
        return smallScreenHtml;
    }

    public void setSmallScreenHtml(String smallScreenHtml) {
        this.smallScreenHtml = smallScreenHtml;
    }

    public String getLargeScreenHtml() {
        return largeScreenHtml;
    }

    public void setLargeScreenHtml(String largeScreenHtml) {
        this.largeScreenHtml = largeScreenHtml;
    }

    public String getSmallScreenUrl() {
        return smallScreenUrl;
    }

    public void setSmallScreenUrl(String smallScreenUrl) {
        this.smallScreenUrl = smallScreenUrl;
    }

    public String getLargeScreenUrl() {
        return largeScreenUrl;
    }

    public void setLargeScreenUrl(String largeScreenUrl) {
        this.largeScreenUrl = largeScreenUrl;
    }

    /**
     * Large-screen HTML and both URLs play no part here. A null htmlHead throws
     * NullPointerException, and String.format writes a null string as the text null: css "a{}", js
     * null and body "<p>x</p>" give <html><head>a{}null</head><body><p>x</p></body></html>.
     */
    public String generateHtml() {
        return String.format(MASTER_TEMPALTE, htmlHead.getCss(), htmlHead.getJs(), smallScreenHtml);
    }

    /**
     * True when at least one HTML string is non-null, even if it is empty; the URLs are ignored,
     * so data with only URLs returns false.
     */
    public boolean supportsHtml() {
        return smallScreenHtml != null || largeScreenHtml != null;
    }

    @SanityCheck
    public static class HtmlHead {
        @JsonProperty("CSS")
        @MustExist
        String css;
        @JsonProperty("JS")
        @MustExist
        String js;

        public HtmlHead() {
        }

        public String getCss() {
            return css;
        }

        public void setCss(String css) {
            this.css = css;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }
    }
}
