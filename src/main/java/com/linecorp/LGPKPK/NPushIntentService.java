/*
 * Turns incoming push messages into system notifications: onMessage passes the alert text and
 * intent to setNotification, and the other three callbacks do nothing. setNotification briefly
 * wakes the screen and builds a view intent whose URI carries the push's trackId extra. It then
 * posts a notification under a fresh id taken from a static counter that all calls in the process
 * share.
 */
package com.linecorp.LGPKPK;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.nhn.npush.NPushBaseIntentService;

import java.util.concurrent.atomic.AtomicInteger;

public class NPushIntentService extends NPushBaseIntentService{
	
	//notification_id 관리
	static AtomicInteger atomicInteger = new AtomicInteger(1);
	
	@Override
	public void onRegistered(Context context, String registrationId, int pushType) {	

	}

	@Override
	protected void onUnregistered(Context context, String registrationId, int pushType) {
	}

	@Override
	protected void onMessage(Context context, Intent intent, String alert, int pushType) {
		setNotification(context, intent, alert);
	}

	@Override
	protected void onError(Context context, String errorId, int pushType) {
	}
	
	/**
	 * Notification 메시지 띄우기
	 * @param context
	 * @param intent
	 * @param alert
	 */
	public static void setNotification(Context context, Intent intent, String alert){			
        // A full wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on, and the 5000 ms timeout
        // releases it by itself, so no release call follows.
        PowerManager pm =  (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        int flags = PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
        PowerManager.WakeLock wakeLock = pm.newWakeLock(flags, "NPush_GCM");
        wakeLock.acquire(5000L);
        
        String nGroupId = "";
        if(intent.getExtras().toString().length() > 0){
        	nGroupId = intent.getExtras().getString("trackId");
        }
        
        String appId = "LGPKPK";
        String launchUri = appId + "://?";
        String trtype = "trtype=push";
        String trid = "&trid=";

        // Notification Title
        String title = "[LINE]PokoPoko";
        
		// 푸시 발생 시 표시하고 싶은 페이지
        Intent pushIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(launchUri+trtype+trid+nGroupId);
        pushIntent.setData(uri);
	    
		// Request code 0 is shared, but the data URI counts when PendingIntents are matched, so
		// only pushes with the same trackId reuse one PendingIntent, which FLAG_UPDATE_CURRENT
		// refreshes.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
		NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		Resources r = context.getResources();
			
		//Notification title, icon
		if(title.isEmpty()){
			int id = r.getIdentifier("app_name", "string", context.getPackageName());
		 	title = context.getString(id);	
		}
		
		// The small icon is looked up by name as drawable ic_stat in the app's own package;
		// getIdentifier yields 0 if no such resource exists.
		int icon = r.getIdentifier(context.getPackageName() + ":drawable/ic_stat", null, null);
						
		builder.setSmallIcon(icon);
		builder.setTicker(title);
		builder.setWhen(System.currentTimeMillis());	// 현재 시각
		builder.setNumber(99); // 뱃지에 노출할 메시지 개수 설정
		builder.setContentTitle(title);
		
			
		//Big Message style notification
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));	
		// The collapsed view shows the alert as content text, while the BigTextStyle set above
		// shows the full text when expanded.
		builder.setContentText(alert);
		builder.setContentIntent(contentIntent);
		builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		
		//알림 바를 누르면 삭제하도록함.(true : 삭제, false : 남음)
		builder.setAutoCancel(true);
			
		Notification notification = builder.build();
		
		//Notification id 
		//Notification간에 서로 영향을 미치지 않도록 매번 새 id 사용
		int notiId = atomicInteger.incrementAndGet();
		
		// The counter starts at 1 and is incremented before use, so the first id is 2; it lives in
		// a static field, so ids restart when the process does.
		notificationmanager.notify(notiId, notification);
	}
}
