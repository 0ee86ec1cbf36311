/*
 * Shows a dialog with date and time pickers seeded from the EditText's current text, and on
 * confirm writes the picked moment back in the same pattern. One SimpleDateFormat parses the old
 * text and formats the new one. One Calendar carries the value from seeding to the confirm click,
 * so both are final for the listener.
 */
package cn.obterel.scard.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.njtgzn.Scard.R;

/** Date and time dialog that writes "yyyy-MM-dd HH:mm" into an EditText. */
public class DateTimePicker {

	private final Activity activity;

	public DateTimePicker(Activity activity) {
		this.activity = activity;
	}

	public void show(final EditText target) {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		final Calendar calendar = Calendar.getInstance();
		try {
			// Empty or unparsable text throws ParseException, and the calendar then keeps the
			// current time.
			calendar.setTime(format.parse(target.getText().toString()));
		} catch (ParseException e) {
			// keeps now
		}
		View view = activity.getLayoutInflater().inflate(R.layout.common_datetime, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datepicker);
		final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timepicker);
		// Calendar and DatePicker both count months from 0, so the month passes through unchanged.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		new AlertDialog.Builder(activity).setView(view)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// set leaves the seconds from the parse or the current time, but the
						// pattern drops them.
						calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
								timePicker.getCurrentHour(), timePicker.getCurrentMinute());
						target.setText(format.format(calendar.getTime()));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
