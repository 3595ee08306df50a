/*
 * Top-level Gson target for the reward history response: status, message and a list of
 * RewardHistory entries.
 */
package com.zenvibex.zenvibex.NetworkModel.RewardHsitoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the reward history answer. */
public class RewardHsitoryModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This keeps the JSON array order and is null, not empty, when the key is missing.
     */
    @SerializedName("reward_history")
    @Expose
    private List<RewardHistory> rewardHistory;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<RewardHistory> getRewardHistory() {
        return rewardHistory;
    }
}
