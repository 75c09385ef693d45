/*
 * Generated ButterKnife binder that fills LoginActivity's view fields from the layout and routes
 * clicks to its handler methods. bind looks up each id in the source and casts it to the field's
 * type. For five of the views it also attaches a debouncing click listener that calls the matching
 * method on the target. unbind clears all nine fields. bind must run after the layout is set, and
 * the target's fields stay null until it does.
 */
package com.landerio.app.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landerio.app.login.R;
import com.landerio.lib.widget.titlebar.TitleBar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field if the id is absent from the source
    // layout. castView fails if the view is not of the field's type. The quoted text is used only
    // in that error message.
    view = finder.findRequiredView(source, R.id.tb_bar, "field 'tb_bar'");
    target.tb_bar = finder.castView(view, R.id.tb_bar, "field 'tb_bar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.iv_visible, "field 'iv_visible' and method 'onVisible'");
    target.iv_visible = finder.castView(view, R.id.iv_visible, "field 'iv_visible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVisible(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetPassword, "field 'tv_forgetPassword' and method 'onForgetPassword'");
    target.tv_forgetPassword = finder.castView(view, R.id.tv_forgetPassword, "field 'tv_forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgetPassword(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onLogin'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // tv_wechatLogin is bound as a field only; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.tv_wechatLogin, "field 'tv_wechatLogin'");
    target.tv_wechatLogin = finder.castView(view, R.id.tv_wechatLogin, "field 'tv_wechatLogin'");
    view = finder.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onClaused'");
    target.tv_clause = finder.castView(view, R.id.tv_clause, "field 'tv_clause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClaused(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views and keep
   * referring to the target.
   */
  @Override public void unbind(T target) {
    target.tb_bar = null;
    target.et_phone = null;
    target.iv_clear = null;
    target.et_password = null;
    target.iv_visible = null;
    target.tv_forgetPassword = null;
    target.tv_login = null;
    target.tv_wechatLogin = null;
    target.tv_clause = null;
  }
}
