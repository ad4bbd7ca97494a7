/*
 * Starts DxOrderActivity in Robolectric with generated order items and checks what the decoration
 * draws by drawing the RecyclerView onto a canvas that records texts. Each strip is five texts:
 * income label and sum, time label, expense label and sum. The last five drawn come from
 * onDrawOver, the pinned strip, and are compared as a set because their order isn't checked.
 */
package com.talvonex.hry.ui.dx.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OrderItemDecorationTest {

    /** Records each drawText as "text@y". */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Only this drawText overload is recorded, super is not called, and the cast
            // truncates, so a baseline of 30.6 reads as 30.
            texts.add(text + "@" + (int) y);
        }
    }

    /** Starts the page with count items: item i has income 10(i+1), expense i+3 and month 12-i. */
    private static RecyclerView start(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // For i = 0: sr_sum "10", zc_sum "3", time_str "12月".
            items.add(String.format("{\"sr_sum\":\"%d\",\"zc_sum\":\"%d\",\"time_str\":\"%d月\"}", 10 * (i + 1), i + 3, 12 - i));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxOrderActivity.class).putExtra("data", "[" + String.join(",", items) + "]");
        Activity activity = Robolectric.buildActivity(DxOrderActivity.class, intent).setup().get();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The texts of item i's strip, at baseline y, in drawing order. */
    private static List<String> strip(int i, int y) {
        // For i = 0 and y = 30: 收入@30, ￥10@30, 12月@30, 支出@30, ￥3@30.
        return List.of("收入@" + y, "￥" + 10 * (i + 1) + "@" + y, (12 - i) + "月@" + y, "支出@" + y, "￥" + (i + 3) + "@" + y);
    }

    private static List<String> drawn(RecyclerView list) {
        TextCanvas canvas = new TextCanvas();
        list.draw(canvas);
        return canvas.texts;
    }

    /** What onDrawOver drew last: the pinned strip. */
    private static Set<String> pinned(List<String> drawn) {
        // Throws if fewer than five texts were drawn.
        return Set.copyOf(drawn.subList(drawn.size() - 5, drawn.size()));
    }

    @Test
    public void eachItemGetsItsStripAboveIt() {
        RecyclerView list = start(3);
        assertEquals(3, list.getChildCount());
        List<String> expected = new ArrayList<>();
        int top = 0;
        for (int i = 0; i < 3; i++) {
            View child = list.getChildAt(i);
            // Each item starts 45 px below where the previous one ends, and its strip's baseline
            // sits 30 px below that end.
            assertEquals(top + 45, child.getTop());
            expected.addAll(strip(i, top + 30));
            top = child.getBottom();
        }
        List<String> drawn = drawn(list);
        assertEquals(expected, drawn.subList(0, 15));
        assertEquals(Set.copyOf(strip(0, 30)), pinned(drawn));
    }

    @Test
    public void emptyListDrawsNoStrip() {
        // With no items the decoration must draw nothing, not even a pinned strip.
        assertEquals(List.of(), drawn(start(0)));
    }

    @Test
    public void firstStripIsPinnedAtTopAndPushedUp() {
        RecyclerView list = start(8);
        assertEquals(Set.copyOf(strip(0, 30)), pinned(drawn(list)));
        list.scrollBy(0, list.getChildAt(0).getBottom() - 20);
        assertEquals(20, list.getChildAt(0).getBottom());
        // After the scroll the pinned strip is pushed up to end at item 0's bottom: 20 - 45 + 30 =
        // 5.
        assertEquals(Set.copyOf(strip(0, 5)), pinned(drawn(list)));
    }
}
