/*
 * Callbacks a remote list uses to report a tapped item, by position or value.
 */
package com.syrelor.sndrctsettoremot.list;

public interface DNLIN_SNDRCT_RemoteInterface {

    void onRemoteItemClick(int position);

    void onRemoteItemClick1(int val);
}
