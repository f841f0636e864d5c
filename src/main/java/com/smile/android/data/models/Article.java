/*
 * A news article: title, snippet, image, source, link and publishing time. The news list also
 * inserts local ad placeholders (id -1, ad set), which the server never sends.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Article {
    public int id;
    public String title;
    public String snippet;
    public String image;
    public String link;
    public String source;
    @JsonProperty("published_at")
    public Date publishedAt;
    public boolean ad;
}
