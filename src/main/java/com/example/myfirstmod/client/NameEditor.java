/*
 * Lets an implementing class receive an OpenReply through one callback.
 */
package com.example.myfirstmod.client;

import com.example.myfirstmod.BrowserPackets;

public interface NameEditor {
    void ccb$accept(BrowserPackets.OpenReply reply);
}
