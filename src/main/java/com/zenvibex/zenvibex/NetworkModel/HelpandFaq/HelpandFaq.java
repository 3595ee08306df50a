/*
 * Top-level Gson target for the help screen: status, message and a list of Faq entries.
 */
package com.zenvibex.zenvibex.NetworkModel.HelpandFaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the help and FAQ answer. */
public class HelpandFaq {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing. The list keeps the order of the JSON array.
     */
    @SerializedName("faq_list")
    @Expose
    private List<Faq> faqList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Faq> getFaqList() {
        return faqList;
    }
}
