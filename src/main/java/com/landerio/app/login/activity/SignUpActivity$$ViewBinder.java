/*
 * Connects SignUpActivity to its layout. bind looks up each required view by resource id in the
 * source, casts it into the matching activity field and, for five of the views, adds a click
 * listener that forwards to the activity's handler. unbind clears the same thirteen fields so the
 * activity no longer holds its views. bind needs the layout to be in place already, because every
 * lookup is required.
 */
package com.landerio.app.login.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.landerio.app.login.R;

public class SignUpActivity$$ViewBinder<T extends com.landerio.app.login.activity.SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each listener is attached right after its cast,
    // while the local still points at that view, so a listener must stay next to its own lookup.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tb_bar, "field 'tb_bar'");
    target.tb_bar = finder.castView(view, R.id.tb_bar, "field 'tb_bar'");
    view = finder.findRequiredView(source, R.id.hl_layout, "field 'hl_layout'");
    target.hl_layout = finder.castView(view, R.id.hl_layout, "field 'hl_layout'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'll_next'");
    target.ll_next = finder.castView(view, R.id.ll_next, "field 'll_next'");
    view = finder.findRequiredView(source, R.id.ll_signup, "field 'll_signup'");
    target.ll_signup = finder.castView(view, R.id.ll_signup, "field 'll_signup'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // The description names both the field and the click handler because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    // ButterKnife's debouncing listener ignores clicks repeated in quick succession, so a fast
    // double tap reaches onClear only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verificationCode, "field 'et_verificationCode'");
    target.et_verificationCode = finder.castView(view, R.id.et_verificationCode, "field 'et_verificationCode'");
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'onsendCode'");
    target.tv_sendCode = finder.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'");
    // Clicks on the send-code label go to onsendCode; whether it reacts depends on the clickable
    // flag that the activity switches.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onsendCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNext'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onNext(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onVisible'");
    target.iv_visible = finder.castView(view, R.id.iv_visible, "field 'iv_visible'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onVisible(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
    target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    view = finder.findRequiredView(source, R.id.tv_signup, "field 'tv_signup' and method 'onSignup'");
    target.tv_signup = finder.castView(view, R.id.tv_signup, "field 'tv_signup'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onSignup(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind are left on the views.
    target.tb_bar = null;
    target.hl_layout = null;
    target.ll_next = null;
    target.ll_signup = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.et_verificationCode = null;
    target.tv_sendCode = null;
    target.tv_next = null;
    target.et_password = null;
    target.iv_visible = null;
    target.et_nickname = null;
    target.tv_signup = null;
  }
}
