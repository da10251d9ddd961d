/*
 * Stand-in for LG's IR SDK (com.lge.hardware.IRBlaster), which cannot be had here.
 */
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {
    void IRBlasterReady();

    void learnIRCompleted(int status);

    void failure(int error);

    void newDeviceId(int id);
}
