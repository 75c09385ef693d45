/*
 * Wires the reset-password screen's layout views into the activity's fields and routes clicks to
 * its handler methods. bind looks up each view by resource id in source, casts it to the field's
 * type and stores it on target; for the four buttons it also installs a click listener that passes
 * the clicked view to the matching target method. unbind clears the same ten fields.
 */
package com.landerio.app.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landerio.app.login.R;

public class ResetPasswordActivity$$ViewBinder<T extends com.landerio.app.login.activity.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is absent, so
    // every listed view must exist in the layout; castView fails the same way when the view does
    // not match the field's type.
    view = finder.findRequiredView(source, R.id.tb_bar, "field 'tb_bar'");
    target.tb_bar = finder.castView(view, R.id.tb_bar, "field 'tb_bar'");
    view = finder.findRequiredView(source, R.id.hl_layout, "field 'hl_layout'");
    target.hl_layout = finder.castView(view, R.id.hl_layout, "field 'hl_layout'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // One lookup serves both the field and the click handler, which is why the description names
    // the method too.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a rapid double tap calls onClear only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClear(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_verificationCode, "field 'et_verificationCode'");
    target.et_verificationCode = finder.castView(view, R.id.et_verificationCode, "field 'et_verificationCode'");
    view = finder.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'onSendCode'");
    target.tv_sendCode = finder.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSendCode(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNext'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onVisible'");
    target.iv_visible = finder.castView(view, R.id.iv_visible, "field 'iv_visible'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onVisible(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onConfirm(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.tb_bar = null;
    target.hl_layout = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.et_verificationCode = null;
    target.tv_sendCode = null;
    target.tv_next = null;
    target.et_password = null;
    target.iv_visible = null;
    target.tv_confirm = null;
  }
}
