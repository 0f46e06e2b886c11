/*
 * Draws a vertical strip of letters and turns touches on it into letter selections. Letters are
 * added one at a time through setLetters, which keeps insertion order and skips repeats. onDraw
 * and onTouchEvent both split the view's height into equal integer slots, one per letter, so slot
 * i is both where letter i is drawn and where a touch selects it. While a finger is down or
 * moving, the chosen letter is shown in the optional dialog TextView and passed to the optional
 * UpdateListView callback. Lifting the finger hides the dialog.
 */
package com.talralor.lemoncar.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talralor.lemoncar.R;

import java.util.ArrayList;
import java.util.List;

public class SideIndexView extends View {
    private Paint paint;
    private int perTextHeight;
    /**
     * Starts at -1 for no selection, and is set to the touched slot in onTouchEvent.
     */
    private int chosenPosition=-1;
    private List<String> letters=new ArrayList<>();
    private TextView textViewDialog;
    private UpdateListView updateListView;

    public SideIndexView(Context context) {
        super(context);
    }

    public SideIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Appends one letter unless it is already present, so repeated calls with the same letter
     * leave the list unchanged. It then requests a redraw with postInvalidate, which may be called
     * from any thread.
     */
    public void setLetters(String letter) {
        if (letters == null) {
            letters = new ArrayList<>();
        }
        if (!letters.contains(letter)) {
            letters.add(letter);
        }
        postInvalidate();
    }
    public void setTextViewDialog(TextView textViewDialog) {
        this.textViewDialog = textViewDialog;
    }

    public void setUpdateListView(UpdateListView updateListView) {
        this.updateListView = updateListView;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        paint=new Paint();//创建画笔
        paint.setAntiAlias(true);//消除锯齿
        paint.setTextSize(38);//设置文字大小
        try {
            // Integer division: a height of 1000 with 26 letters gives 38 px per slot, leaving 12
            // px unused at the bottom. With no letters the division throws and is caught, and the
            // loop below draws nothing.
            perTextHeight = getHeight() / letters.size();
        } catch (Exception e) {

        }
        for(int i=0;i<letters.size();i++){
            paint.setColor(Color.WHITE);
            // Each letter is centred horizontally, and its baseline sits at the bottom of its
            // slot, so letter 0 is drawn at y=38 in the example above.
            canvas.drawText(letters.get(i),(getWidth()-paint.measureText(letters.get(i)))/2,perTextHeight*(i+1),paint);
        }
        setBackgroundResource(R.drawable.shape_side_bj);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 没有字母时无可选项
        if (letters.isEmpty()) {
            return true;
        }
        //获取每个字的高度
        int perTextHeight = getHeight() / letters.size();
        // Maps the touch y to a slot using the same integer slot height as onDraw; with 38 px
        // slots, y=120 gives slot 3. Touches above or below the view are clamped to the first or
        // last letter next.
        int positionSet = (int) (event.getY() / perTextHeight);

        if (positionSet >= letters.size()) {
            positionSet = letters.size() - 1;
        }

        if (positionSet <= -1) {
            positionSet = 0;
        }

        String letter = letters.get(positionSet);

        // ACTION_UP only hides the dialog. Every other action, such as down and move, shows and
        // reports the letter under the finger.
        if ((event.getAction()) == MotionEvent.ACTION_UP) {
            if (textViewDialog != null) {
                textViewDialog.setVisibility(View.GONE);
            }
        } else {
            if (positionSet > -1 && positionSet < letters.size()) {
                if (textViewDialog != null) {
                    textViewDialog.setVisibility(View.VISIBLE);
                    textViewDialog.setText(letter);
                }
                //更新
                if (updateListView != null ) {
                    updateListView.updateListView(letter);
                }
                chosenPosition = positionSet;
            }
        }
        //触摸之后重新绘制
        invalidate();
        // Returning true, even with no letters, claims the whole gesture, so later move and up
        // events keep arriving here.
        return true;
    }
    public interface UpdateListView {
        void updateListView(String letter);
    }
}
