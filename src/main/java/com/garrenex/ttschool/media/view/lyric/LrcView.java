/*
 * Shows timed lyrics that follow a playback position. loadLrcByUrl clears the view, reads the
 * source on a new thread and parses it into lines sorted by time. It then posts the result to the
 * main thread, where it is dropped if a newer url was requested meanwhile. updateTime picks the
 * last line whose time has been reached, and onDraw centres that line vertically and highlights
 * it. The listener is told whether any lines were found.
 */
package com.garrenex.ttschool.media.view.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词控件：按给定编码加载 LRC 文件（网络或本地），解析出带时间的歌词行，
 * 按播放时间高亮并居中显示当前行
 */
public class LrcView extends View {

    /**
     * Minutes are 1 to 3 digits and seconds 1 or 2, with an optional fraction of 1 to 3 digits
     * after a dot or colon. For example, [01:02.5] gives 60000 + 2000 + 500 = 62500 ms.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    /**
     * 加载结束后回调：playing 为 true 表示解析出了歌词，false 表示没有可显示的歌词（可换编码重试）
     */
    public interface OnPlayClickListener {
        void onPlayClick(boolean playing);
    }

    /**
     * Kept sorted by time and changed only through setLines, which runs on the main thread.
     */
    private final List<LrcLine> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Twice the 15sp text size, used as the vertical distance between line baselines.
     */
    private final float lineSpace;
    private OnPlayClickListener onPlayClickListener;
    /**
     * -1 means no line has been reached yet, or there are no lines.
     */
    private int currentLine = -1;
    private long currentTime;
    /**
     * The most recently requested url; results for any other url are thrown away.
     */
    private String loadingUrl;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#99FFFFFF"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setFakeBoldText(true);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        lineSpace = textSize * 2;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
    }

    /**
     * 在后台线程读取 url（http(s) 或本地路径），按 charset 解码后解析
     */
    public void loadLrcByUrl(final String url, final String charset) {
        // loadingUrl is set before clearing, so a result still pending for an older url is
        // discarded when it arrives.
        loadingUrl = url;
        setLines(new ArrayList<>());
        // For an empty url the view just stays cleared and the listener is not called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            List<LrcLine> parsed = new ArrayList<>();
            try {
                // Any failure, such as a network error, a missing file or an unknown charset name,
                // leaves the result empty, so the listener gets false.
                parsed = parse(new String(read(url), charset));
            } catch (Exception ignored) {
            }
            final List<LrcLine> result = parsed;
            // Lines and drawing are only changed on the main thread.
            mainHandler.post(() -> {
                // 期间已换了别的歌词，丢弃旧结果
                if (!TextUtils.equals(url, loadingUrl)) {
                    return;
                }
                setLines(result);
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(!result.isEmpty());
                }
            });
        }, "LrcView").start();
    }

    /**
     * 播放进度（毫秒）变化时调用，定位当前歌词行
     */
    public void updateTime(long time) {
        currentTime = time;
        int index = findLine(time);
        // Redraws only when the line index changes, so frequent progress updates within one line
        // cost nothing.
        if (index != currentLine) {
            currentLine = index;
            setContentDescription(index >= 0 ? lines.get(index).text : null);
            invalidate();
        }
    }

    private void setLines(List<LrcLine> newLines) {
        lines.clear();
        lines.addAll(newLines);
        // -2 can never be returned by findLine, so the next updateTime always sees a change and
        // redraws with the new lines, even when the index is -1.
        currentLine = -2;
        updateTime(currentTime);
    }

    private int findLine(long time) {
        int index = -1;
        // The scan relies on the sort order and stops at the first later line. With times 0, 5000
        // and 12000, a time of 7000 gives index 1, and a negative time gives -1.
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            index = i;
        }
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lines.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int center = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - center) * lineSpace;
            // Lines more than one line space beyond the top or bottom edge are skipped.
            if (y < -lineSpace || y > getHeight() + lineSpace) {
                continue;
            }
            canvas.drawText(lines.get(i).text, centerX, y, i == currentLine ? currentPaint : normalPaint);
        }
    }

    private static byte[] read(String url) throws Exception {
        InputStream in;
        HttpURLConnection connection = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                in = connection.getInputStream();
            } catch (Exception e) {
                // The connection is closed here because the finally block below is not yet in
                // effect when opening the stream fails.
                connection.disconnect();
                throw e;
            }
        } else {
            in = new FileInputStream(url.startsWith("file://") ? new File(url.substring(7)) : new File(url));
        }
        // The whole source is read into memory in 4 KB chunks. The stream, and any connection, is
        // closed even if reading fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 一行可带多个时间标签，如 [00:12.50][01:02.00]歌词；无时间标签的行（标题等信息）忽略
     */
    static List<LrcLine> parse(String content) {
        List<LrcLine> result = new ArrayList<>();
        // Splits on both LF and CRLF line endings.
        for (String raw : content.split("\\r?\\n")) {
            Matcher matcher = TIME_TAG.matcher(raw);
            List<Long> times = new ArrayList<>();
            int end = 0;
            // Only tags packed together from the start of the line count, and a tag after the text
            // ends the loop. In [00:12.50][01:02.00]Hi, the tags end at 10 and 20, leaving the
            // text Hi.
            while (matcher.find() && matcher.start() == end) {
                long min = Long.parseLong(matcher.group(1));
                long sec = Long.parseLong(matcher.group(2));
                String fraction = matcher.group(3);
                long milli = 0;
                if (fraction != null) {
                    milli = Long.parseLong(fraction);
                    // The fraction is scaled by its digit count: 1 digit counts tenths (x100), 2
                    // digits hundredths (x10), 3 digits milliseconds. So .50 becomes 500 ms and
                    // 12.50 becomes 12500.
                    milli = fraction.length() == 1 ? milli * 100 : fraction.length() == 2 ? milli * 10 : milli;
                }
                times.add(min * 60000 + sec * 1000 + milli);
                end = matcher.end();
            }
            String text = raw.substring(end).trim();
            // Lines whose text is empty after the tags are dropped as well.
            if (times.isEmpty() || text.isEmpty()) {
                continue;
            }
            // Each tag produces its own entry with the same text.
            for (long time : times) {
                result.add(new LrcLine(time, text));
            }
        }
        // The sort is stable, so entries with equal times keep their file order.
        Collections.sort(result, (a, b) -> Long.compare(a.time, b.time));
        return result;
    }

    static class LrcLine {
        final long time;
        final String text;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }
}
