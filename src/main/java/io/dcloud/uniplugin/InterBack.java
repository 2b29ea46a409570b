/*
 * Declares a listener for six ad events (skip by click, countdown skip, countdown end, click,
 * error and success), each passing two strings.
 */
package io.dcloud.uniplugin;

public interface InterBack {
    void OnAdClickSkip(String first, String second);

    void OnTimeSkip(String first, String second);

    void OnTimeOver(String first, String second);

    void OnClick(String first, String second);

    void OnError(String first, String second);

    void OnSuccess(String first, String second);
}
