/*
 * Click listener on a teacher's phone number that opens the same call confirmation dialog as the
 * name does, for the teacher at its bound position.
 */
package cn.obterel.scard.adapter;

import android.view.View;

class TeacherPhoneClickListener implements View.OnClickListener {
  final MultiTypeAdapter adapter;
  final int position;

  TeacherPhoneClickListener(MultiTypeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.callTeacher(position);
  }
}
