/*
 * Click listener on a teacher's name that opens the adapter's call confirmation dialog for the
 * teacher at its bound position.
 */
package cn.obterel.scard.adapter;

import android.view.View;

class TeacherNameClickListener implements View.OnClickListener {
  final MultiTypeAdapter adapter;
  final int position;

  TeacherNameClickListener(MultiTypeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.callTeacher(position);
  }
}
