/*
 * Single callback for reporting a tapped remote list item by value.
 */
package com.syrelor.sndrctsettoremot.list;

public interface DNLIN_SNDRCT_RemoteInterface1 {
    void onRemoteItemClick(int val);
}
