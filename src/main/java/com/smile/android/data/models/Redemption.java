/*
 * A request to redeem gifts for money: the amount as shown, its status (pending, approved or
 * rejected) and when it was made.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Redemption {
    public int id;
    public String amount;
    public String status;
    @JsonProperty("created_at")
    public Date createdAt;
}
