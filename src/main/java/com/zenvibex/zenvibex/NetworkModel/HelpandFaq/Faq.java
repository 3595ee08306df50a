/*
 * One FAQ entry holding a question and its answer, both read by Gson as plain text.
 */
package com.zenvibex.zenvibex.NetworkModel.HelpandFaq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one FAQ entry. */
public class Faq {

    @SerializedName("faq_question")
    @Expose
    private String faqQuestion;
    @SerializedName("faq_answer")
    @Expose
    private String faqAnswer;

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getFaqAnswer() {
        return faqAnswer;
    }
}
