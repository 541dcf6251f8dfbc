/*
 * Robolectric tests register block counts with ShadowStatFs for the data and external storage
 * directories, then read the figures from StorageHelper, StorageUtils, StorageSpace and
 * ScanEngine. Every size is a block count times ShadowStatFs.BLOCK_SIZE, so each assertion is
 * really a block count. With the emulated flag set, only the data directory is registered. With
 * the flag cleared, the external card's blocks are added to the totals.
 */
package com.selvovo.rapid.drill.function.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.selvovo.rapid.alpha.drill.lite.function.utils.ScanEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Storage figures come from StatFs: used = total - available, percent truncated, a separate card counted in. */
@RunWith(RobolectricTestRunner.class)
public class StorageFiguresTest {
    private static final long BLOCK = ShadowStatFs.BLOCK_SIZE;

    @Test
    public void internalStorageGivesUsedAndTruncatedPercent() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        // Arguments are total, free and available blocks. 3000 in all with 1000 available gives
        // 2000 used, and 2000 * 100 / 3000 = 66.67, which is truncated to 66.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 3000, 1000, 1000);

        StorageHelper.StorageInfo info = StorageHelper.getStorageInfo();
        assertEquals(3000 * BLOCK, info.getTotal().getBytes());
        assertEquals(2000 * BLOCK, info.getUsed().getBytes());
        assertEquals(1000 * BLOCK, info.getAvailable().getBytes());
        assertEquals(66, info.getPercent());
        assertEquals(66, StorageUtils.stats().percent());
        assertEquals(3000 * BLOCK, StorageUtils.stats().sizes().bytes());
        ScanEngine.ScanProgress progress = ScanEngine.INSTANCE.currentProgress();
        assertEquals(66, progress.getPercent());
        assertEquals(2000 * BLOCK, progress.getUsed().getBytes());
    }

    @Test
    public void removableCardIsAddedToTheTotal() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setIsExternalStorageEmulated(false);
        // 1000 + 1000 blocks in all and 250 + 750 available, so 1000 of 2000 are used, exactly 50
        // percent.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 750, 750);

        StorageHelper.StorageInfo info = StorageHelper.getStorageInfo();
        assertEquals(2000 * BLOCK, info.getTotal().getBytes());
        assertEquals(1000 * BLOCK, info.getUsed().getBytes());
        assertEquals(50, info.getPercent());
        // internal storage alone, as the tool box's second bar reads it
        assertEquals(1000 * BLOCK, StorageSpace.getTotalBytes());
        assertEquals(250 * BLOCK, StorageSpace.getAvailableBytes());
    }

    @Test
    public void sizeTextsSplitNumberAndUnit() {
        // 1,234,567 bytes is about 1.18 in units of 1024 squared or 1.23 in units of 1000 squared;
        // either way, one decimal gives 1.2 MB.
        StorageUtils.SizeParts parts = StorageUtils.formatSizeParts(1_234_567L);
        assertEquals("1.2", parts.value());
        assertEquals("MB", parts.unit());
        // 2,500,000,000 bytes reads 2.5GB only in units of 1000; in units of 1024 cubed it would
        // be about 2.3.
        ScanEngine.Status status = ScanEngine.INSTANCE.pickStatus(2_500_000_000L);
        assertEquals("2.5GB", status.getPrefix() + status.getSuffix());
    }
}
