/*
 * Handles the alarm broadcast by starting ActivityFakeRinger with the name, number, photo bytes,
 * position and video path copied from the incoming intent. Absent extras reach the ringer as null,
 * or as 0 for position.
 */
package com.dorsavio.girlfriends.livecallmodul.Receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsavio.girlfriends.livecallmodul.ActivityFakeRinger;

import unnamed.ContactDatabase;

public class MyBroadcastReceiver extends BroadcastReceiver
{
    
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String name = intent.getStringExtra(ContactDatabase.KEY_NAME);
        String number = intent.getStringExtra(ContactDatabase.KEY_NUMBER);
        byte[] photo = intent.getByteArrayExtra("photo");
        int position = intent.getIntExtra("position", 0);
        String videoPath =  intent.getStringExtra("videoPath");

        Intent myIntent = new Intent(context,ActivityFakeRinger.class);
        // A receiver context has no task of its own, so NEW_TASK is needed to start an activity,
        // and CLEAR_TASK removes any activities already in that task first.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra(ContactDatabase.KEY_NAME, name);
        myIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
        myIntent.putExtra("photo",photo);
        myIntent.putExtra("position",position);
        myIntent.putExtra("videoPath", videoPath);

        context.startActivity(myIntent);
    }
}
