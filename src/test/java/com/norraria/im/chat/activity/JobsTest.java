/*
 * Robolectric tests that drive the group-admin and single-chat screens against an in-process
 * ImServer. setUp clears preferences, starts the server from a data file, points AppConfig at it
 * and signs in u1. The helpers open each screen from the intent the previous one started, hand a
 * finished screen's result back, and poll with waitFor while draining the main looper, because
 * server replies arrive on other threads. Tests check both the UI and the server's in-memory db.
 */
package com.norraria.im.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.norraria.im.chat.R;
import com.norraria.imsdk.contact.activity.ContactDetailActivity;
import com.norraria.imsdk.contact.activity.GroupContactActivity;
import com.norraria.imsdk.contact.db.ContactDaoManager;
import com.norraria.imsdk.contact.model.ContactEntity;
import com.norraria.lame.R$drawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import imserver.ImServer;
import unnamed.AppConfig;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    ImServer server;
    /**
     * The launching activity for every test, whose started intents screen() reads; it is built
     * when the runner creates the test instance, inside the Robolectric environment.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // A fresh server for each test, so changes a test makes to server.db don't carry over; it
        // binds port 0, so the system picks a free port, which baseUrl reports.
        server = new ImServer("stubs/data.json");
        AppConfig.getInstance().setBaseUrl(server.baseUrl());
        // Gson parses the unquoted keys and values leniently; from here on, UserSession.getUserId
        // returns u1.
        UserSession.signIn(new Gson().fromJson("{userUid:u1,nickName:Alice}", ContactEntity.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // Requests still open would answer into the next test.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Thread-")));
        // Runs whatever those threads posted to the main thread before they ended.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls done up to 200 times, idling the main looper before each check so posted UI work runs,
     * and parks 25 ms between tries. That gives about 5 s in all (200 × 25 ms) before the final
     * assert fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(25_000_000);
        }
        // Checked once more after the loop, so a condition that turns true during the last park
        // still passes.
        assertTrue(done.getAsBoolean());
    }

    <T extends Activity> T screen(Activity from, Class<T> type) {
        // Peeking leaves the started intent in place; setup() then creates, starts and resumes the
        // screen built from it.
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    void result(Activity from, Activity screen) {
        // Takes the intent that from started for a result and delivers the screen's result code
        // and data to from, as happens when the screen finishes; from must have started the screen
        // with startActivityForResult.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
            shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    GroupSetManagerActivity group(int role) {
        // The role goes straight to the screen; the tests use 2, and 1, with which the transfer
        // row must be gone.
        GroupSetManagerActivity.open(host, "g1", role);
        GroupSetManagerActivity activity = screen(host, GroupSetManagerActivity.class);
        // The admin list fills after a server reply, so the helper returns only once it shows its
        // one expected entry.
        waitFor(() -> activity.adminAdapter.getItemCount() == 1);
        return activity;
    }

    GroupContactActivity pick(GroupSetManagerActivity activity, View row, int position) {
        // The clicked row starts GroupContactActivity. The helper waits for its list to reach 4
        // entries, clicks the given position, and waits for the picker to finish, then returns it
        // so the caller can pass its result back with result().
        row.performClick();
        GroupContactActivity picker = screen(activity, GroupContactActivity.class);
        waitFor(() -> picker.list.getCount() == 4);
        picker.list.performItemClick(null, position, position);
        waitFor(picker::isFinishing);
        return picker;
    }

    SingleChatActivity chat(String peer) {
        SingleChatActivity.startChat(host, peer, "Bob", null);
        SingleChatActivity activity = screen(host, SingleChatActivity.class);
        // Only the chat with u2 waits for messages; for any other peer the condition is true at
        // once, so the screen returns as soon as it is set up.
        waitFor(() -> activity.messageAdapter.getItemCount() > 0 || !peer.equals("u2"));
        return activity;
    }

    View row(SingleChatActivity activity, int position, int id) {
        // Idling first lets pending layout run; findViewHolderForAdapterPosition returns null for
        // a position that isn't laid out, and the chained call would then throw.
        ShadowLooper.idleMainLooper();
        return activity.<RecyclerView>findViewById(R.id.rv_message).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Fails if the generated id of this library drawable changes from the fixed value.
     */
    @Test
    public void drawableIdsKeepTheirValues() {
        assertEquals(0x7f080045, R$drawable.abc_ab_share_pack_mtrl_alpha);
    }

    @Test
    public void groupOpensWithTitleTransferRowAndAdmins() {
        GroupSetManagerActivity activity = group(2);
        assertEquals("Group administrators", activity.getTitle());
        assertEquals(R.drawable.selector_top_round_corner_12_white,
            shadowOf(activity.mBinding.groupChangeAdminLayout.getBackground()).getCreatedFromResId());
        // group(1) opens a second screen from the same host, this time with role 1.
        assertEquals(View.GONE, group(1).mBinding.groupChangeMasterLayout.getVisibility());
    }

    @Test
    public void removingAnAdminReachesTheServerAndBackFinishes() {
        GroupSetManagerActivity activity = group(2);
        activity.findViewById(R.id.tv_remove).performClick();
        // The server's setGroupAdmins with admin false turns a listed non-owner's role into 0, so
        // u2 reaching 0 in g1 shows the removal arrived.
        waitFor(() -> server.db.groups.get("g1").get("u2") == 0);
        activity.mIvLeftBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerMakesAnAdminThenHandsTheGroupOver() {
        GroupSetManagerActivity activity = group(2);
        // Picks position 3 as a new admin, hands the picker's result to the screen, then waits for
        // a second admin row.
        result(activity, pick(activity, activity.mBinding.groupChangeAdminLayout, 3));
        waitFor(() -> activity.adminAdapter.getItemCount() == 2);
        // This result is not handed back, and the role is read from server.db without waiting, so
        // the transfer must reach the server before the picker finishes. transferGroup gives the
        // picked uid 2, turns the old owner's 2 into 0 (2 % 2) and keeps admins at 1 (1 % 2).
        pick(activity, activity.mBinding.groupChangeMasterLayout, 1);
        assertEquals(2, (int) server.db.groups.get("g1").get("u2"));
    }

    /**
     * Runs on a 250dp-high screen, which limits how many message rows are visible at once.
     */
    @Test
    @Config(qualifiers = "h250dp")
    public void chatOpensPositionedReportsReadingAndFollowsTheUploadSetting() {
        SingleChatActivity.startWithPosition(host, "u2", "Bob", null, "m2", 0);
        SingleChatActivity activity = screen(host, SingleChatActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_message);
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 1);
        // The server keys read states by the sorted pair joined with _, then / and the sender: u1
        // < u2 gives u1_u2, so the key is u1_u2/u1. The stored value is the posted JSON, whose
        // reading flag must be true.
        waitFor(() -> String.valueOf(server.db.readStates.get("u1_u2/u1")).contains("\"reading\":true"));
        // Turning uploads off while the chat is open must hide the upload view without reopening
        // the screen.
        AppConfig.getInstance().setUpFileEnable("false");
        waitFor(() -> !activity.upFileView.isShown());
    }

    @Test
    public void peerInfoComesFromTheLocalContactThenTheServerThenTheContactScreen() {
        // Sets canMsgTime on u2's server record; the test then expects the input field to end up
        // disabled.
        server.db.users.get("u2").addProperty("canMsgTime", 4102444800000L);
        // A local contact named Bobby is stored for u1 before the chat opens, so the title first
        // shows Bobby; the contact screen's result later changes it to Bob.
        ContactDaoManager.getInstance().saveFriend("u1", new Gson().fromJson("{userUid:u2,nickName:Bobby}", ContactEntity.class));
        SingleChatActivity activity = chat("u2");
        assertEquals("Bobby", activity.titleView.getText().toString());
        waitFor(() -> !activity.findViewById(R.id.et_input).isEnabled());
        // The first row's avatar opens ContactDetailActivity, which reaches RESULT_OK without
        // further clicks; that result is then handed to the chat.
        row(activity, 0, R.id.iv_avatar).performClick();
        ContactDetailActivity detail = screen(activity, ContactDetailActivity.class);
        waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        result(activity, detail);
        assertEquals("Bob", activity.titleView.getText().toString());
    }

    @Test
    public void clearingTheHistoryReloadsTheChat() {
        SingleChatActivity activity = chat("u2");
        // tv_right opens the manage screen, where item 1 clears the history and finishes. The
        // server's clearMessages removes the u1_u2 entry, and messages then answers with an empty
        // list.
        activity.findViewById(R.id.tv_right).performClick();
        SingleChatManageActivity manage = screen(activity, SingleChatManageActivity.class);
        manage.list.performItemClick(null, 1, 1);
        waitFor(manage::isFinishing);
        result(activity, manage);
        waitFor(() -> activity.messageAdapter.getItemCount() == 0);
    }

    @Test
    public void burnMessageWaitsForTheLoadAndTheSwitchIsSentUnlessTheFriendIsDisabled() {
        SingleChatActivity activity = chat("u2");
        // The row view is taken before the reload. Clicking it while reloadMessages(true, null)
        // runs must set pendingBurn, and item 2 reaches burn state 3 only afterwards.
        View burn = row(activity, 2, R.id.tv_content);
        activity.reloadMessages(true, null);
        burn.performClick();
        assertTrue(activity.pendingBurn);
        waitFor(() -> activity.messageAdapter.data.get(2).burnState == 3);
        activity.findViewById(R.id.sw_burn).performClick();
        waitFor(() -> server.db.messages.get("u1_u2").size() == 4);
        SingleChatActivity disabled = chat("u3");
        // For u3 the screen sets friendDisabled once loaded; the toast is checked right after the
        // click, with no waiting.
        waitFor(() -> disabled.friendDisabled);
        disabled.findViewById(R.id.sw_burn).performClick();
        assertEquals("This user has been disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingAtPicksAUserToMention() {
        EditText input = chat("u2").findViewById(R.id.et_input);
        // Appending @ opens a dialog whose second touchable picks Bob, completing the text to @Bob
        // and a space.
        input.append("@");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.content).getTouchables().get(1).performClick();
        assertEquals("@Bob ", input.getText().toString());
    }

    @Test
    public void sentTextIsListedAndItsApplyLinkToastsSentThenFails() {
        SingleChatActivity activity = chat("u4");
        activity.<EditText>findViewById(R.id.et_input).setText("hi");
        activity.findViewById(R.id.btn_send).performClick();
        // sendMessage stores a notice after the text when u1|u4 is not in friends; that notice is
        // the second row, the one with tv_apply.
        waitFor(() -> activity.messageAdapter.getItemCount() == 2);
        assertEquals("hi", activity.messageAdapter.data.get(0).content);
        // Each pass opens the apply dialog and confirms with its first touchable. SendApplyApi
        // returns true while applies.add inserts u1|u4, and false on the repeat, when add finds
        // the pair already there.
        for (String toast : new String[]{"Friend request sent", "Operation failed"}) {
            row(activity, 1, R.id.tv_apply).performClick();
            ShadowDialog.getLatestDialog().findViewById(android.R.id.content).getTouchables().get(0).performClick();
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void onlineDotFollowsThePeersEventStream() throws Exception {
        SingleChatActivity activity = chat("u2");
        Socket peer = new Socket("localhost", Integer.parseInt(server.baseUrl().replaceAll("\\D", "")));
        // A raw socket opens /events as u2; the server publishes +u2 to every open stream.
        peer.getOutputStream().write("GET /events?uid=u2 HTTP/1.1\r\n\r\n".getBytes());
        waitFor(activity.onlineView::isShown);
        // After the close, a later half-second write to the socket fails, the stream is removed
        // and -u2 is published.
        peer.close();
        waitFor(() -> !activity.onlineView.isShown());
    }
}
