package com.zaltevia.realdjaypro2018;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Info screen that auto-scrolls its content in a loop until the activity is paused or destroyed.
 */
public class Activity_info extends Activity {
    private ScrollView verticalScrollview;
    private int verticalScrollMax;
    private LinearLayout verticalOuterLayout;

    private Timer clickTimer = null;
    private TimerTask clickSchedule;

    private Timer faceTimer = null;

    private int scrollPos =0;

    private Timer scrollTimer = null;
    private TimerTask scrollerSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info);
        getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        verticalScrollview = (ScrollView) findViewById(R.id.scrollView);
        verticalOuterLayout = (LinearLayout) findViewById(R.id.linearLayout);

        // The content height is only known after the first layout pass, so scrolling starts from
        // this listener.
        verticalOuterLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so a later relayout does not start scrolling again.
                        verticalOuterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        getScrollMaxAmount();
                        Log.d("value: ",Integer.toString(verticalScrollMax) );
                        startAutoScrolling();
                    }

                });

    }

    /**
     * Stores the measured height of the inner layout as the scroll limit.
     */
    public void getScrollMaxAmount(){
        verticalScrollMax = verticalOuterLayout.getMeasuredHeight();
    }

    /**
     * Does nothing if a scroll timer already exists, so repeated calls never create a second
     * timer.
     */
    public void startAutoScrolling(){

        if (scrollTimer == null){
            scrollTimer = new Timer();

            Runnable timerTick = new Runnable() {
                public void run() {

                    //This method runs in the UI thread, it is just a way for a Thread to launch a
                    //bit of code in the UI thread (the only thread that can touch UI elements).
                    moveScrollView();

                }
            };

            if ( scrollerSchedule != null) //stop the Timer task.
            {
                scrollerSchedule.cancel();
                scrollerSchedule = null;
            }

            //now we reset the Timer Task.
            //TimerTask is an abstract class that implements Runnable, that's why we
            //create an anonym instance of it and implement the run() method, that will be
            //called by the Timer instance, that runs in a secondary thread.
            scrollerSchedule = new TimerTask() {
                public void run() {

                    //we must use this call in order to ask the

                    //UI thread to execute changes on it.
                    runOnUiThread(timerTick);
                }
            };

            //we start the timer, after an initial delay of 30 milliseconds, and scroll
            //every 30 milliseconds.

            scrollTimer.schedule(scrollerSchedule, 30, 30);
        }

    }

    /**
     * Advances 3 pixels per tick and wraps to the top once three quarters of the content height is
     * reached, or the bottom is passed if that comes first; with a height of 1000 and a short view
     * the view scrolls from 0 up to 750, then restarts at 0.
     */
    public void moveScrollView(){
        scrollPos = verticalScrollview.getScrollY() + 3;

        if(scrollPos >= (verticalScrollMax*0.75) || scrollPos > verticalScrollMax - verticalScrollview.getHeight()){
            scrollPos = 0;
        }

        verticalScrollview.scrollTo(0, scrollPos);
    }

    public void stopAutoScrolling(){
        if (scrollTimer!= null){
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }



    @Override
    public void onBackPressed() {

            super.onBackPressed();

            finish();




    }
    @Override
    public void onPause(){
        super.onPause();
        finish();
    }
    @Override
    public void onDestroy(){
        // The task is cancelled before its timer so no further runOnUiThread posts are queued
        // against a finishing activity.
        clearTimerTasks(scrollerSchedule);
        clearTimers(scrollTimer);


        scrollerSchedule = null;
        scrollTimer = null;
        super.onDestroy();
    }

    private void clearTimers(Timer timerToClear){//stops the timers running.
        if (timerToClear != null){
            timerToClear.cancel();
        }
    }

    private void clearTimerTasks(TimerTask taskToClear){//stops the task keeping the time running.
        if (taskToClear != null){
            taskToClear.cancel();
        }
    }
}
