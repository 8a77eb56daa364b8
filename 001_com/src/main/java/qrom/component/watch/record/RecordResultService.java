/*
 * Bound service that gives each binding a new RecordResultBinder wrapping the dispatcher of the
 * RecordController singleton.
 */
package qrom.component.watch.record;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import qrom.component.watch.record.internal.RecordController;
import qrom.component.watch.record.internal.RecordResultBinder;

public class RecordResultService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new RecordResultBinder(RecordController.getInstance().getDispatcher());
	}

}
