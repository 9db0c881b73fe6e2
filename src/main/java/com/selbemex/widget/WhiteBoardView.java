/*
 * A custom Android View that lets the user draw freehand strokes with a pen or erase them, and
 * that also shows strokes received as payloads. Touch input builds a Path onto an offscreen
 * bitmap; when the finger lifts, the finished stroke joins strokesList, is packed into a
 * WhiteboardPayload and is handed to dataCallBack, whose reply gives the stroke its command id.
 * Incoming payloads are scaled to this view's width and queued in cacheStrokeList. drawPayload
 * moves them into strokesList only when no touch gesture is in progress, and otherwise retries
 * after 500 ms. drawStrokes repaints the whole bitmap from strokesList, onDraw copies that bitmap
 * to the screen, and init must run first because it creates the bitmap, canvas, lists and paints.
 */
package com.selbemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.selbemex.R;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.Point;
import com.selbemex.entities.Strokes;
import com.selbemex.entities.WhiteboardPayload;
import com.selbemex.utils.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WhiteBoardView extends View {

    public final String TAG = WhiteBoardView.class.getSimpleName();
    /**
     * PEN and ERASER are per-instance ints, and MODE starts as PEN; onTouchEvent compares MODE
     * against them to pick between drawing and erasing.
     */
    public int PEN = 1;
    public int ERASER = 2;
    public int MODE = PEN;

    /**
     * Kept here rather than passed to View, so that onTouchEvent alone decides when a touch counts
     * as a click.
     */
    public View.OnClickListener clickListener;

    /**
     * view_width is the reference for scaling incoming payloads and is sent in outgoing ones; both
     * sizes are fixed by init.
     */
    public int view_width = 0;
    public int view_height = 0;

    /**
     * 絵の具の様子
     */
    public Paint paint = null;

    /**
     * 絵の様子
     */
    public Paint remotePaint = null;

    /**
     * ボードの書き方の様子
     */
    public Paint bmpPaint = null;

    /**
     * キャンバスのBitmap
     */
    public Bitmap cacheBitmap = null;
    /**
     * All stroke drawing goes into cacheBitmap through this canvas, and onDraw only copies the
     * bitmap.
     */
    public Canvas cacheCanvas = null;
    public Path currentPath;

    public DataCallBack dataCallBack;//データ返調イベント
    public ActionListener actionListener;//アクション返調イベント
    public BitmapCallBack bitmapCallBack;//Bitmap返調イベント

    /**
     * Half-size in pixels of the eraser hit box: a stroke point closer than this on both axes gets
     * its stroke erased.
     */
    public float accuracy = 50f;//消しゴムの精度
    public int paintColor;//ペンの色
    public float paintWidth;//ペンの幅

    /**
     * strokesList holds what is painted; cacheStrokeList holds incoming strokes until drawPayload
     * merges them.
     */
    public List<Strokes> strokesList;//描画され完成されたポイント集合
    public List<Strokes> cacheStrokeList;//描画されていない完成されたポイント集合
    /**
     * Raw coordinates of the current gesture: the down point plus each accepted move point. They
     * are sent in the payload and cleared on every ACTION_UP.
     */
    public List<Point> points = new ArrayList<>();
    /**
     * Local strokes waiting for their command id, keyed by a random UUID; the reply callback sets
     * the id and removes the entry.
     */
    public HashMap<UUID, Strokes> strokesMap = new HashMap<>();
    public Strokes currentStrokes;
    //前回の座標
    public float preX, preY;
    //マウス押す初期座標
    public float downX, downY;
    //タッチ可能か
    public boolean touchabled;
    //描画フラグ
    public boolean isDrawing;

    /**
     * プログラミング設定編集
     *
     * @param viewWidth
     * @param viewHeight
     * @param penColor
     * @param penWidth
     */
    public WhiteBoardView(Context context,  int viewWidth, int viewHeight, int penColor, float penWidth) {
        super(context);
        init(viewWidth, viewHeight, penColor, penWidth);
    }

    /**
     * xmlで設定編集
     *
     * @param context
     * @param attrs
     */
    public WhiteBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When the width or height attributes are absent, getLayoutDimension falls back to the
        // screen size, so the bitmap covers the full display.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.whiteboard);
        int penColor = typedArray.getColor(R.styleable.whiteboard_pen_color, Color.BLACK);
        int viewWidth = typedArray.getLayoutDimension(R.styleable.whiteboard_view_width, screenWidth);
        int viewHeight = typedArray.getLayoutDimension(R.styleable.whiteboard_view_height, screenHeight);
        float penWidth = typedArray.getFloat(R.styleable.whiteboard_pen_width, 10f);

        init(viewWidth, viewHeight, penColor, penWidth);
    }

    /**
     * 座標集合に座標入る
     *
     * @param x 座標のx
     * @param y 座標のy
     */
    private void addPoint(float x, float y) {
        Point point = new Point(x, y);
        points.add(point);
    }

    /**
     * ペイローズを絵の具画面に変える
     *
     * @param cmdid   コマードid
     * @param payload     ペイローズ
     */
    private void addStroke(int cmdid, WhiteboardPayload payload) {

        // One factor from the widths scales x, y and pen width alike. Example: a sender width of
        // 1000 on a 500-pixel view gives 0.5, so (200,300) becomes (100,150) and pen 10 becomes 5.
        float ratio_width = view_width * 1.0f / payload.getWidth();
        List<Point> points = payload.getArray();
        // The false flag marks the stroke as remote, so the eraser, fallback and clearLocal's
        // painted-list pass leave it alone.
        Strokes strokes = new Strokes(false, new ArrayList<>(), Color.parseColor(payload.getPenColor()), ratio_width * payload.getPenWidth());
        Path path = new Path();

        float tempX = 0, tempY = 0;
        for (int i = 0; i < points.size(); i++) {
            float currentX = points.get(i).getX() * ratio_width;
            float currentY = points.get(i).getY() * ratio_width;

            // The first point only starts the path. Every later point is stored in the stroke even
            // when it is too close to extend the path.
            if (i == 0) {
                path.moveTo(currentX, currentY);
                tempX = currentX;
                tempY = currentY;
            } else {
                float dx = Math.abs(currentX - tempX);
                float dy = Math.abs(currentY - tempY);

                Point point = new Point(currentX, currentY);
                strokes.getPoints().add(point);
                // Same smoothing as local drawing. Example: the last kept point is (0,0). (3,2) is
                // skipped, while (8,1) adds quadTo(0,0,4,0.5), so the path ends at a midpoint
                // rather than at the final point.
                if (dx >= 5 || dy >= 5) {
                    path.quadTo(tempX, tempY, (currentX + tempX) / 2, (currentY + tempY) / 2);
                    tempX = currentX;
                    tempY = currentY;
                }
            }

        }
        strokes.setPath(path);
        strokes.setCmdid(cmdid);
        cacheStrokeList.add(strokes);
    }

    /**
     * 全部描写待ち
     */
    private void drawPayload() {
        // Merging while a finger is drawing would clear the bitmap under the live path, so the
        // merge waits until isDrawing is false.
        if (!isDrawing) {
            strokesList.addAll(cacheStrokeList);
            cacheStrokeList.clear();
            drawStrokes();
        } else {
            // Each retry reschedules itself every 500 ms until the gesture ends.
            postDelayed(()->{
                drawPayload();
            },500);
        }
    }

    /**
     * 全部描写
     */
    private void drawStrokes() {
        //背景の色とBitmap描画のBitmapを削除
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Both calls wipe the bitmap to transparent before every stroke is replayed in list order,
        // so later strokes paint over earlier ones.
        cacheBitmap.eraseColor(Color.TRANSPARENT);

        for (Strokes strokes : strokesList) {
            if (strokes.isLocal()) {
                // The shared pen paint takes each local stroke's width and color; onTouchEvent
                // restores the color from paintColor on each event.
                paint.setStrokeWidth(strokes.getWidth());
                paint.setColor(strokes.getColor());
                cacheCanvas.drawPath(strokes.getPath(), paint);
            } else {
                remotePaint.setStrokeWidth(strokes.getWidth());
                remotePaint.setColor(strokes.getColor());
                cacheCanvas.drawPath(strokes.getPath(), remotePaint);
            }

        }
        //bitmapの結果を返す
        if (bitmapCallBack != null) {
            // After each full repaint the listener gets a fresh snapshot of the whole view.
            bitmapCallBack.onBitmap(BitmapUtil.createBitmapFromView(this));
        }

        invalidate();
    }

    /**
     * ペンの色を16進文字列に変換
     *
     * @param color
     * @return
     */
    private String getHexString(int color) {
        // The four masks cover every bit, so argb equals color. toHexString drops leading zeros:
        // opaque red 0xFFFF0000 gives "#ffff0000".
        int red = (color & 0x00FF0000);
        int green = (color & 0x0000FF00);
        int blue = (color & 0x000000FF);
        int alpha = (color & 0xFF000000);
        int argb = red | green | blue | alpha;
        return "#"+Integer.toHexString(argb);
    }

    /**
     * ペイローズを作成
     *
     * @return ペイローズ
     */
    private WhiteboardPayload getPayload() {
        // The payload carries the current pen width, color, view size and the raw gesture points,
        // not the smoothed path.
        WhiteboardPayload payload = new WhiteboardPayload();
        payload.setPenWidth(paintWidth);
        payload.setPenColor(getHexString(paintColor));
        payload.setWidth(view_width);
        payload.setHeight(view_height);
        payload.setArray(points);
        return payload;
    }

    /**
     * 押す指のずれの所まで消しゴムで絵の書き方を削除する
     * @param x 指の座標X
     * @param y 指の座標Y
     */
    private void handlePath(float x, float y) {
        // Only local strokes can be erased. The first point inside the hit box removes its stroke,
        // reports its cmdid through onDelete and repaints. The break leaves only the point loop,
        // so one move can erase several strokes.
        if (!strokesList.isEmpty()) {
            Iterator<Strokes> iterator = strokesList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (strokes.isLocal()) {
                    for (Point point : strokes.getPoints()) {
                        float dx = Math.abs(point.getX() - x);
                        float dy = Math.abs(point.getY() - y);
                        // Example with accuracy 50: a point at (100,100) against a touch at
                        // (140,60) gives dx 40 and dy 40, both under 50, so the stroke is erased.
                        if (dx < accuracy && dy < accuracy) {
                            iterator.remove();
                            if (dataCallBack != null) {
                                dataCallBack.onDelete(strokes.getCmdid());
                            }
                            drawStrokes();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 初期化
     *
     * @param viewWidth
     * @param viewHeight
     * @param penColor
     * @param penWidth
     */
    public void init(int viewWidth, int viewHeight, int penColor, float penWidth) {
        view_width = viewWidth;
        view_height = viewHeight;
        paintWidth = penWidth;
        paintColor = penColor;
        touchabled = true;

        // The bitmap size is fixed here; Bitmap.createBitmap throws if either size is zero or
        // negative.
        cacheBitmap = Bitmap.createBitmap(view_width, view_height, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas();
        cacheCanvas.setBitmap(cacheBitmap);
        strokesList = new ArrayList<Strokes>();
        cacheStrokeList = new ArrayList<Strokes>();

        bmpPaint = new Paint();

        // The local pen paint. remotePaint gets no color or width here, since drawStrokes sets
        // them for each remote stroke.
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(penWidth);

        paint.setAntiAlias(true);
        paint.setDither(true);

        remotePaint = new Paint(Paint.DITHER_FLAG);
        remotePaint.setStyle(Paint.Style.STROKE);
        remotePaint.setStrokeJoin(Paint.Join.ROUND);
        remotePaint.setStrokeCap(Paint.Cap.ROUND);
        remotePaint.setAntiAlias(true);
        remotePaint.setDither(true);
    }

    /**
     * ペイズを初期化
     * @param payloadMap
     */
    public void initByPayloads(Map<Integer, WhiteboardPayload> payloadMap) {
        // Each payload is queued and drawn in the map's iteration order.
        for (int cmdid : payloadMap.keySet()) {
            updateByPaload(cmdid, payloadMap.get(cmdid));
        }
    }

    /**
     * cmdidによってストロークを削除
     * @param cmdid
     */
    public void deleteByCmdid(int cmdid) {
        // Every stroke with a matching cmdid is removed from both lists. A repaint happens only if
        // the painted list was non-empty.
        if (!cacheStrokeList.isEmpty()) {
            Iterator<Strokes> iterator = cacheStrokeList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (strokes.getCmdid() == cmdid) {
                    iterator.remove();
                }
            }
        }
        if (!strokesList.isEmpty()) {
            Iterator<Strokes> iterator = strokesList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (strokes.getCmdid() == cmdid) {
                    iterator.remove();
                }
            }
            drawPayload();
        }
    }

    /**
     * cmidによってペイーズ更新
     * @param cmdid
     * @param payload
     */
    public void updateByPaload(int cmdid, WhiteboardPayload payload) {

        // The stroke is queued at once; only the merge and repaint are delayed while a gesture is
        // in progress.
        Log.d(TAG, "updateByPaload begin cmdid:" + cmdid);
        addStroke(cmdid, payload);
        if (isDrawing) {
            postDelayed(()->{
                drawPayload();
            },500);
        } else {
            drawPayload();
            Log.d(TAG, "updateByPaload end cmdid:" + cmdid);
        }

    }

    /**
     * ユーーザー自分のペイズ以外は全部削除
     */
    public void clearPayload() {
        // Remote strokes are removed from both lists, and each removal is reported through
        // onDelete.
        if (!cacheStrokeList.isEmpty()) {
            Iterator<Strokes> iterator = cacheStrokeList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (!strokes.isLocal()) {
                    if (dataCallBack != null) {
                        dataCallBack.onDelete(strokes.getCmdid());
                    }
                    iterator.remove();
                }
            }
        }

        if (!strokesList.isEmpty()) {
            Iterator<Strokes> iterator = strokesList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (!strokes.isLocal()) {
                    if (dataCallBack != null) {
                        dataCallBack.onDelete(strokes.getCmdid());
                    }
                    iterator.remove();
                }
            }
            drawPayload();
        }
    }

    /**
     * ユーザー自分のペイズを削除
     */
    public void clearLocal() {
        if (!cacheStrokeList.isEmpty()) {
            Iterator<Strokes> iterator = cacheStrokeList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (!strokes.isLocal()) {
                    if (dataCallBack != null) {
                        dataCallBack.onDelete(strokes.getCmdid());
                    }
                    iterator.remove();
                }
            }
        }

        // Local strokes in the painted list are removed and reported. drawPayload then repaints
        // and also merges any queued strokes.
        if (!strokesList.isEmpty()) {
            Iterator<Strokes> iterator = strokesList.iterator();
            while (iterator.hasNext()) {
                Strokes strokes = iterator.next();
                if (strokes.isLocal()) {
                    if (dataCallBack != null) {
                        dataCallBack.onDelete(strokes.getCmdid());
                    }
                    iterator.remove();
                }
            }
            drawPayload();
        }
    }

    /**
     * 視覚画面クリア
     */
    public void clear() {
        // Drops every stroke without any onDelete notices, then blanks the bitmap and sends a
        // snapshot.
        strokesList.clear();
        cacheStrokeList.clear();
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        cacheBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();

        if (bitmapCallBack != null) {
            bitmapCallBack.onBitmap(BitmapUtil.createBitmapFromView(this));
        }
    }

    /**
     * 一つ手順な戻る
     */
    public void fallback() {
        // Scans newest first and removes only the most recent local stroke, reporting its cmdid.
        // Remote strokes are skipped.
        if (!strokesList.isEmpty()) {
            for (int i = strokesList.size() - 1; i >= 0; i--) {
                Strokes strokes = strokesList.get(i);
                if (strokes.isLocal()) {

                    if (dataCallBack != null) {
                        dataCallBack.onDelete(strokes.getCmdid());
                    }
                    strokesList.remove(i);
                    drawStrokes();
                    break;
                }
            }
        }
    }

    /**
     * ペンの設置
     */
    public void setPen() {
        MODE = PEN;
    }

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    public void setBitmapCallBack(BitmapCallBack bitmapCallBack) {
        this.bitmapCallBack = bitmapCallBack;
    }

    /**
     * パッチ消しゴムの設置
     */
    public void setPathEraser() {
        MODE = ERASER;
    }

    /**
     * 消しゴム精度の設定
     * @param accuracy 精度
     */
    public void setEraserAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     *ペンの色の設定
     *
     * @param color 色
     */
    public void setPenColor(int color) {
        MODE = PEN;
        // Clearing the Xfermode and switching to pen mode makes the next gesture draw normally in
        // the new color.
        paint.setXfermode(null);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(color);
        paintColor = color;
    }

    /**
     * ペンの幅の設定
     *
     * @param width ペンの幅
     */
    public void setPenWidth(float width) {
        MODE = PEN;
        paint.setXfermode(null);
        paint.setStrokeWidth(width);
        paint.setColor(paintColor);
        paintWidth = width;
    }

    /**
     * bitmapを取得
     * @return
     */
    public Bitmap getCanvasBitmap() {
        return cacheBitmap;
    }

    /**
     * 描画制御のbitmapを取得
     * @return
     */
    public Bitmap getViewBitmap(){
        return BitmapUtil.createBitmapFromView(this);
    }

    /**
     * 背景の設定、縦横比が1でなければ16:9に変換
     *
     * @param bitmap bitmapの背景
     */
    public void setBackground(Bitmap bitmap) {
        Bitmap temp;
        int ratio = bitmap.getWidth() / bitmap.getHeight();
        if (ratio != 1) {
            temp = BitmapUtil.formatBitmap16_9(bitmap);
        } else {
            temp = bitmap;
        }
        // Wraps the bitmap and uses the Drawable overload of View.setBackground, so the strokes
        // bitmap is drawn on top of it.
        setBackground(new BitmapDrawable(temp));
    }

    public int getViewWidth() {
        return view_width;
    }

    public int getViewHeight() {
        return view_height;
    }

    public void setTouchabled(boolean touchabled) {
        this.touchabled = touchabled;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is not handed to View, so clicks come only from the ACTION_UP check in
        // onTouchEvent.
        this.clickListener = l;
    }

    public void setActionListener(ActionListener actionListener) {
    this.actionListener = actionListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the cached bitmap is shown; strokes reach the screen only after they are drawn into
        // it.
        canvas.drawBitmap(cacheBitmap, 0, 0, bmpPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchabled) {
            // Returning false leaves the event unconsumed, so no move or up events follow for this
            // gesture.
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        // Restores the pen color, which drawStrokes may have changed while replaying other
        // strokes.
        paint.setColor(paintColor);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrawing = true;
                if (actionListener != null) {
                    actionListener.onActionDown();
                }
                // In eraser mode no stroke is created, and currentStrokes and currentPath keep
                // their previous values.
                if (MODE == PEN) {
                    currentStrokes = new Strokes(true, new ArrayList<>(), paintColor, paintWidth);
                    currentPath = new Path();
                    currentPath.moveTo(x, y);
                }

                downX = x;
                downY = y;
                preX = x;
                preY = y;

                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the last accepted point, not from the previous
                // event.
                float dx = Math.abs(x - preX);
                float dy = Math.abs(y - preY);
                if (MODE == ERASER) {
                    handlePath(x, y);
                } else {
                    //指動きペンの距離が５ピクセル以上ばかり描画
                    if (dx >= 5 || dy >= 5) {
                        //座標を使って曲線を作る
                        currentPath.quadTo(preX, preY, (x + preX) / 2, (y + preY) / 2);
                        // The growing path is drawn again on every accepted move, on top of its
                        // earlier copies, until drawStrokes repaints cleanly.
                        cacheCanvas.drawPath(currentPath, paint);
                        //座標の記録
                        preX = x;
                        preY = y;

                        Point point = new Point(x, y);
                        currentStrokes.getPoints().add(point);
                        addPoint(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float moveX = Math.abs(x - downX);
                float moveY = Math.abs(y - downY);

                // A click needs under 5 px of travel on both axes and no accepted move point.
                // Example: down (10,10), up (13,12) with no move gives a click; otherwise the
                // gesture counts as drawing.
                if (moveX < 5 && moveY < 5 && points.size() < 2 && clickListener != null) {
                    //クリックイベントの場合応答ActionDown+ActionUp
                    clickListener.onClick(this);
                } else {
                    //描画した場合にコマードを生成する
                    if (MODE == PEN) {
                        // The finished stroke joins the painted list at once, before any cmdid has
                        // been assigned.
                        currentStrokes.setPath(currentPath);
                        strokesList.add(currentStrokes);
                        // The random UUID lets the reply find the stroke later. The reply's first
                        // argument is cast to Integer as the cmdid.
                        UUID uuid = UUID.randomUUID();
                        strokesMap.put(uuid, currentStrokes);
                        WhiteboardPayload payload = getPayload();
                        if (dataCallBack != null) {
                            dataCallBack.onPayload(uuid, payload, (Object... args) -> {
                                Integer cmdid = (Integer) args[0];
                                strokesMap.get(uuid).setCmdid(cmdid);
                                strokesMap.remove(uuid);
                                Log.d(TAG, "onPayload callback cmdid:" + cmdid);
                            });
                        }
                        // A full repaint replaces the layered copies of the live path with one
                        // clean copy.
                        drawStrokes();
                    }

                    if (actionListener != null) {
                        actionListener.onActionUp();
                    }
                }
                // Runs for clicks and strokes alike, so each gesture starts with an empty point
                // list and pending merges can go ahead.
                points.clear();
                isDrawing = false;
                break;
            default:
                break;
        }
        invalidate();

        // Returning true keeps move and up events coming for this gesture.
        return true;

    }

    /**
     * 描画画面の保存
     */
    public void save(String fileName) throws IOException {
        {
            File f = new File(fileName);
            // Writes a PNG snapshot of the whole view, background included; the quality value 100
            // has no effect on PNG.
            FileOutputStream fos = new FileOutputStream(f);
            Bitmap bmp = getViewBitmap();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        }
    }

    /**
     * Notified when a gesture starts, and when it ends in anything other than a click.
     */
    public interface ActionListener{
        void onActionDown();
        void onActionUp();
    }

    public interface BitmapCallBack {
        void onBitmap(Bitmap bitmap);
    }

    public interface DataCallBack {
        /**
         * The receiver must call callback with the cmdid as its first argument so that the local
         * stroke can later be deleted by id.
         */
        void onPayload(UUID uuid, WhiteboardPayload payload, VCCallback callback);

        /**
         * Called with the cmdid of each stroke removed by erasing, undo or the clear methods that
         * report removals.
         */
        void onDelete(int cmdID);
    }


}
