/*
 * A named section that articles are grouped into, used to filter the article lists.
 */
package com.smile.android.data.models;

public class ArticleSection {
    public int id;
    public String name;
}
