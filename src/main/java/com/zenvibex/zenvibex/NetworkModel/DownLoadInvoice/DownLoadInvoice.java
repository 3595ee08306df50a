/*
 * Gson target for the invoice download response: a Boolean status, a message, the invoice value as
 * text, and an availability status.
 */
package com.zenvibex.zenvibex.NetworkModel.DownLoadInvoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the invoice download answer. */
public class DownLoadInvoice {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    /**
     * This is a String, not a Boolean, so callers compare its text. Gson binds it only when the
     * JSON key matches this spelling exactly.
     */
    @SerializedName("availabe_status")
    @Expose
    private String availabeStatus;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getAvailabeStatus() {
        return availabeStatus;
    }
}
