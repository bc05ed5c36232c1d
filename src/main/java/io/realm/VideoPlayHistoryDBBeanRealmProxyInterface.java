/*
 * Declares paired get and set accessors for a chapter id string, an integer watch time and a
 * course id string.
 */
package io.realm;

public interface VideoPlayHistoryDBBeanRealmProxyInterface {
    public String realmGet$chapterId();

    public void realmSet$chapterId(String value);

    public int realmGet$watchTime();

    public void realmSet$watchTime(int value);

    public String realmGet$courseId();

    public void realmSet$courseId(String value);
}
