/*
 * Opens the group screen as owner and the chat with u2 once, reusing JobsTest's helpers, and
 * prints the title, transfer row, admins, online dot and messages. JobsTest is created by hand
 * here, so JUnit runs none of its setUp or tearDown, and this method calls both explicitly.
 */
package com.norraria.im.chat.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: both screens against the server replacement, with Alice signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        JobsTest app = new JobsTest();
        app.setUp();
        GroupSetManagerActivity group = app.group(2);
        System.out.println(group.getTitle() + ", transfer: " + group.mBinding.groupChangeMasterLayout.isShown()
            + ", admins: " + group.adminAdapter.getData());
        SingleChatActivity chat = app.chat("u2");
        System.out.println(chat.titleView.getText() + ", online: " + chat.onlineView.isShown());
        chat.messageAdapter.data.forEach(msg -> System.out.println("  " + msg.fromName + ": " + msg.content));
        // Stops the server and fails if request threads are still running after about 5 s.
        app.tearDown();
    }
}
