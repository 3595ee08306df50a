/*
 * One reward history entry. The count, date and type are all kept as unparsed Strings.
 */
package com.zenvibex.zenvibex.NetworkModel.RewardHsitoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one reward history entry. */
public class RewardHistory {

    /**
     * This is text, so numeric sums need parsing, and null appears when the key is absent.
     */
    @SerializedName("reward_count")
    @Expose
    private String rewardCount;
    @SerializedName("reward_date")
    @Expose
    private String rewardDate;
    @SerializedName("reward_type")
    @Expose
    private String rewardType;

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardDate() {
        return rewardDate;
    }

    public String getRewardType() {
        return rewardType;
    }
}
