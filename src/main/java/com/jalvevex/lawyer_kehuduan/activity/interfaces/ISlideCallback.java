/*
 * Callbacks for opening and closing details, each flagged with whether the change was manual.
 */
package com.jalvevex.lawyer_kehuduan.activity.interfaces;

public interface ISlideCallback {
    void openDetails(boolean isManual);

    void closeDetails(boolean isManual);
}
