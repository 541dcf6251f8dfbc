/*
 * Runs the lite speed test page end to end against a local SpeedTestServer, whose url is handed
 * over through the velocity.url system property. The first case opens the page through the app
 * delegate's network-test shortcut while a home-card VelocityViewModel, loaded beforehand,
 * listens. It then waits with awaitResultPage until the page starts the result page, and checks
 * the shown values, the shared SpeedTestState, the card's LiveData and the header carried by the
 * result intent. The second case starts the page in a new task with the flag set and checks that
 * only the result page follows.
 */
package com.selvovo.rapid.drill.velocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selvovo.rapid.alpha.drill.lite.R;
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultActivity;
import com.selvovo.rapid.alpha.drill.lite.function.result.ResultHeaderProvider;
import com.selvovo.rapid.alpha.drill.lite.function.velocity.VelocityActivity;
import com.selvovo.rapid.drill.function.velocity.SpeedTestState;
import com.selvovo.rapid.drill.function.velocity.VelocityViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.App;
import databinding.ActivityVelocityBinding;
import speedtest.SpeedTestServer;

/**
 * J1 host action + J10: the shortcut opens the speed test, which measures delay, download and
 * upload against the local speed test server, shows each value and then opens the result page;
 * the home card's model sees the same measurement.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestJobTest {
    private SpeedTestServer server;

    @Before
    public void startServer() throws Exception {
        server = SpeedTestServer.start(0);
        // The property is set before any page is built, so each run measures against this server;
        // the hint text check below relies on the same url.
        System.setProperty("velocity.url", server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so no later case can read the url of a
        // stopped server.
        System.clearProperty("velocity.url");
        server.stop();
    }

    @Test
    public void shortcutRunsSpeedTestAgainstServerAndOpensResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VelocityViewModel homeCard = new VelocityViewModel();
        // The card is loaded before the run so it is already observing when the measurement
        // arrives; the asserts below read what it received.
        homeCard.load();

        ((App) app).getDelegate().goTestNetwork();
        Intent shortcut = shadowOf(app).getNextStartedActivity();
        assertEquals(VelocityActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("shortcuts", shortcut.getStringExtra("source"));

        VelocityActivity page = Robolectric.buildActivity(VelocityActivity.class, shortcut).setup().get();
        Intent next = awaitResultPage(page);

        ActivityVelocityBinding binding = page.getBinding();
        assertTrue(text(binding.viewDelay).matches("\\d+ms"));
        assertTrue(text(binding.viewDownload).matches("\\d+\\.\\d\\dMB/s"));
        assertTrue(text(binding.viewUpload).matches("\\d+\\.\\d\\dMB/s"));
        assertTrue(binding.hintText.getText().toString().contains(server.url().substring("http://".length())));

        // measured for real: a transfer of megabytes takes time, so the speed is finite and positive
        double download = Double.parseDouble(SpeedTestState.INSTANCE.downloadText());
        assertTrue(download > 0 && !Double.isInfinite(download));
        assertTrue(SpeedTestState.INSTANCE.hasResult());
        assertEquals(Boolean.TRUE, homeCard.speedUpdateRequest().getValue());
        assertEquals(2, homeCard.uploadResult().getValue().status());
        assertEquals(SpeedTestState.INSTANCE.uploadText(), homeCard.uploadResult().getValue().value());

        ResultHeaderProvider provider = next.getParcelableExtra("key_header_provider");
        View header = provider.getHeaderView(page);
        // The header view uses an id from the com.selvovo.rapid.drill R class, not the lite R that
        // text() uses for the page's own items. Its text is the stored download value with MB/s
        // appended.
        TextView headerDownload = header.findViewById(com.selvovo.rapid.drill.R.id.tvDownload);
        assertEquals(SpeedTestState.INSTANCE.downloadText() + "MB/s", headerDownload.getText().toString());
    }

    @Test
    public void recallRunOpensTheResultPageAndNoMainOverIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VelocityActivity.Companion.startNewTask(app, "home", true);
        VelocityActivity page = Robolectric.buildActivity(VelocityActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        awaitResultPage(page);
        // awaitResultPage already took the result intent, so null here means the page started
        // nothing after it.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Polls at most 1000 times. Each round runs 100 ms of main-looper time, then sleeps 20 ms of
     * real time so work on other threads can move on; the loop gives up after about 20 s of real
     * time and 100 s of looper time. It returns the first intent the page starts and requires that
     * intent to open the lite ResultActivity while the page is finishing.
     */
    private static Intent awaitResultPage(VelocityActivity page) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("result page not opened", next);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        return next;
    }

    private static String text(View item) {
        // Each value item holds its figure in a tvData TextView, such as 23ms or 12.34MB/s as the
        // patterns above expect.
        return ((TextView) item.findViewById(R.id.tvData)).getText().toString();
    }
}
