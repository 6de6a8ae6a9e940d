/*
 * Scans for junk files and lets the user pick what to clean before opening the cleanup animation
 * screen. initListener puts the view into a scanning state and starts a worker thread that
 * measures the system cache, log files and this app's size, then reports through resultHandler.
 * Two delayed main-thread runnables follow at one and two seconds: the first loads downloaded
 * files and the second triggers the final layout. The check-box listeners keep selectedSize, a
 * running byte total, in step with what is ticked, and updateSelectedSize shows it. The scanning
 * flag blocks going back and cleaning up until the what=0 message clears it.
 */
package com.cj.xcleaner.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cj.xcleaner.R;
import com.cj.xcleaner.entity.DownloadFileBean;
import com.cj.xcleaner.ui.base.IBaseActivity;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.lottie.util.AdUtils;
import adlisteners.JunkCheckboxListener;
import app.sdk.common.util.CleanupUtils;

public class JunkCleanupAct extends IBaseActivity {
	@BindView(R.id.spin_kit1)
	public SpinKitView spin_kit1;
	@BindView(R.id.spin_kit2)
	public SpinKitView spin_kit2;
	@BindView(R.id.spin_kit3)
	public SpinKitView spin_kit3;
	@BindView(R.id.cb_sys_cache)
	public CheckBox cb_sys_cache;
	@BindView(R.id.cb_sys_cache_item)
	public CheckBox cb_sys_cache_item;
	@BindView(R.id.cb_log_file_item)
	public CheckBox cb_log_file_item;
	@BindView(R.id.cb_curapp_item)
	public CheckBox cb_curapp_item;
	@BindView(R.id.cb_download)
	public CheckBox cb_download;
	@BindView(R.id.iv_nouse_app_toggle_arrow)
	public ImageView iv_nouse_app_toggle_arrow;
	@BindView(R.id.iv_download_toggle_arrow)
	public ImageView iv_download_toggle_arrow;
	@BindView(R.id.iv_sys_cache_toggle_arrow)
	public ImageView iv_sys_cache_toggle_arrow;
	@BindView(R.id.ll_scan_finish)
	public LinearLayout ll_scan_finish;
	@BindView(R.id.ll_scaning)
	public LinearLayout ll_scaning;
	@BindView(R.id.ll_nouse_app)
	public LinearLayout ll_nouse_app;
	@BindView(R.id.ll_sys_cache_item)
	public LinearLayout ll_sys_cache_item;
	@BindView(R.id.ll_download_item)
	public LinearLayout ll_download_item;
	@BindView(R.id.ll_download_file)
	public LinearLayout ll_download_file;
	@BindView(R.id.ll_sys_cache)
	public LinearLayout ll_sys_cache;
	@BindView(R.id.iv_back)
	public ImageView iv_back;
	@BindView(R.id.iv_download_scan_finish)
	public ImageView iv_download_scan_finish;
	@BindView(R.id.iv_nouseapp_scan_finish)
	public ImageView iv_nouseapp_scan_finish;
	@BindView(R.id.iv_sys_cache_scan_finish)
	public ImageView iv_sys_cache_scan_finish;
	@BindView(R.id.tv_curapp_size_item)
	public TextView tv_curapp_size_item;
	@BindView(R.id.tv_download_size)
	public TextView tv_download_size;
	@BindView(R.id.tv_log_file_size_item)
	public TextView tv_log_file_size_item;
	@BindView(R.id.main_size)
	public TextView tv_major_size;
	@BindView(R.id.tv_onekey_cleanup)
	public TextView tv_onekey_cleanup;
	@BindView(R.id.tv_scaning_download_size)
	public TextView tv_scaning_download_size;
	@BindView(R.id.tv_scaning_nouseapp_size)
	public TextView tv_scaning_nouseapp_size;
	@BindView(R.id.tv_scaning_sys_cache_size)
	public TextView tv_scaning_sys_cache_size;
	@BindView(R.id.tv_selected_file_size)
	public TextView tv_selected_file_size;
	@BindView(R.id.tv_sys_cache_size)
	public TextView tv_sys_cache_size;
	@BindView(R.id.tv_sys_cache_size_item)
	public TextView tv_sys_cache_size_item;
	@BindView(R.id.tv_unit)
	public TextView tv_unit;

	/**
	 * Starts as the sum of the three scanned sizes; the one-second runnable then adds
	 * downloadSize, so the headline total covers downloads too.
	 */
	public long totalSize;
	public long sysCacheSize;
	public long logFileSize;
	public long curAppSize;
	public long downloadSize;
	/**
	 * Bytes currently ticked. It starts equal to the three scanned sizes, with downloads left out,
	 * and every listener adds or subtracts one item's size, so each add must be paired with one
	 * subtract.
	 */
	public long selectedSize;
	/**
	 * Cleared in onDestroy so that the delayed runnables do nothing once the screen is gone.
	 */
	public boolean alive = true;
	/**
	 * Posts to the main looper, so the delayed runnables, including the getDownloadFiles call, run
	 * on the UI thread rather than the worker.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Replaced as a whole by the one-second runnable; downloadCheckBoxes is filled in the same
	 * order in case 0, so index i in both lists refers to the same file.
	 */
	public List<DownloadFileBean> downloadFiles = new ArrayList<DownloadFileBean>();
	public List<CheckBox> downloadCheckBoxes = new ArrayList<CheckBox>();
	/**
	 * Both maps are keyed by file name, so two downloads with the same name share one entry.
	 */
	public Map<String, Boolean> downloadChecked = new HashMap<String, Boolean>();
	public Map<String, Long> downloadSizes = new HashMap<String, Long>();

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back is ignored until case 0 sets scanning to false, which stops the screen from
				// closing while the scan thread is still reporting.
				if (!scanning){
					finish();
				}
			}
		});
		tv_onekey_cleanup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection reaches the next screen through the static
				// CleanupUtils.junkSize field, the size it shows, not through the bundle. It is also rejected
				// while scanning.
				if (!scanning && selectedSize > 0) {
					CleanupUtils.junkSize = selectedSize;
					Bundle bundle = AdUtils.bundleOf("type", 3);
					startActivity(CpuJwAnimActivity.class, bundle);
					finish();
				} else {
					// Shown both while scanning and when nothing is selected, because both cases
					// share this branch.
					Toast.makeText(JunkCleanupAct.this, "至少选择一个项目！", Toast.LENGTH_SHORT).show();
				}
			}
		});
		ll_sys_cache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ll_sys_cache_item.getVisibility() == View.VISIBLE) {
					ll_sys_cache_item.setVisibility(View.GONE);
					iv_sys_cache_toggle_arrow.setBackgroundResource(R.drawable.under);
				} else {
					ll_sys_cache_item.setVisibility(View.VISIBLE);
					iv_sys_cache_toggle_arrow.setBackgroundResource(R.drawable.up);
				}
			}
		});
		// This section only swaps the tag between "expan" and "merge" and changes the arrow image;
		// no child view is shown or hidden.
		ll_nouse_app.setTag("expan");
		ll_nouse_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ll_nouse_app.getTag().toString().equals("expan")) {
					ll_nouse_app.setTag("merge");
					iv_nouse_app_toggle_arrow.setBackgroundResource(R.drawable.under);
				} else {
					ll_nouse_app.setTag("expan");
					iv_nouse_app_toggle_arrow.setBackgroundResource(R.drawable.up);
				}
			}
		});
		ll_download_file.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ll_download_item.getVisibility() == View.VISIBLE) {
					ll_download_item.setVisibility(View.GONE);
					iv_download_toggle_arrow.setBackgroundResource(R.drawable.under);
				} else {
					ll_download_item.setVisibility(View.VISIBLE);
					iv_download_toggle_arrow.setBackgroundResource(R.drawable.up);
				}
			}
		});
		cb_sys_cache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parent box: each child is changed, and its size counted, only if its state
				// differs. For example, with sizes 100, 20 and 5 and only the first child ticked
				// (selected 100), ticking the parent adds 20 and 5 to give 125.
				if (cb_sys_cache.isChecked()) {
					if (!cb_sys_cache_item.isChecked()) {
						cb_sys_cache_item.setChecked(true);
						selectedSize += sysCacheSize;
					}
					if (!cb_log_file_item.isChecked()) {
						cb_log_file_item.setChecked(true);
						selectedSize += logFileSize;
					}
					if (!cb_curapp_item.isChecked()) {
						cb_curapp_item.setChecked(true);
						selectedSize += curAppSize;
					}
					updateSelectedSize(JunkCleanupAct.this);
				} else {
					if (cb_sys_cache_item.isChecked()) {
						cb_sys_cache_item.setChecked(false);
						selectedSize -= sysCacheSize;
					}
					if (cb_log_file_item.isChecked()) {
						cb_log_file_item.setChecked(false);
						selectedSize -= logFileSize;
					}
					if (cb_curapp_item.isChecked()) {
						cb_curapp_item.setChecked(false);
						selectedSize -= curAppSize;
					}
					updateSelectedSize(JunkCleanupAct.this);
				}
			}
		});
		cb_sys_cache_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The parent ends up checked only when all three children are ticked; unticking
				// any one child always clears it.
				if (cb_sys_cache_item.isChecked()) {
					selectedSize += sysCacheSize;
					if (cb_log_file_item.isChecked() && cb_curapp_item.isChecked()) {
						cb_sys_cache.setChecked(true);
					} else {
						cb_sys_cache.setChecked(false);
					}
				} else {
					selectedSize -= sysCacheSize;
					cb_sys_cache.setChecked(false);
				}
				updateSelectedSize(JunkCleanupAct.this);
			}
		});
		cb_log_file_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_log_file_item.isChecked()) {
					selectedSize += logFileSize;
					if (cb_sys_cache_item.isChecked() && cb_curapp_item.isChecked()) {
						cb_sys_cache.setChecked(true);
					} else {
						cb_sys_cache.setChecked(false);
					}
				} else {
					selectedSize -= logFileSize;
					cb_sys_cache.setChecked(false);
				}
				updateSelectedSize(JunkCleanupAct.this);
			}
		});
		cb_curapp_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_curapp_item.isChecked()) {
					selectedSize += curAppSize;
					if (cb_log_file_item.isChecked() && cb_sys_cache_item.isChecked()) {
						cb_sys_cache.setChecked(true);
					} else {
						cb_sys_cache.setChecked(false);
					}
				} else {
					selectedSize -= curAppSize;
					cb_sys_cache.setChecked(false);
				}
				updateSelectedSize(JunkCleanupAct.this);
			}
		});
		cb_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rather than adjusting the running total, this recomputes selectedSize from the
				// three child boxes and adds the whole downloadSize, so any earlier per-file
				// selections are replaced.
				if (cb_download.isChecked()) {
					selectedSize = 0;
					if (cb_sys_cache_item.isChecked()) {
						selectedSize += sysCacheSize;
					}
					if (cb_log_file_item.isChecked()) {
						selectedSize += logFileSize;
					}
					if (cb_curapp_item.isChecked()) {
						selectedSize += curAppSize;
					}
					selectedSize += downloadSize;
					updateSelectedSize(JunkCleanupAct.this);
					if (downloadFiles.size() > 0) {
						for (int i = 0; i < downloadFiles.size(); i++) {
							// Relies on downloadCheckBoxes matching downloadFiles index for index,
							// which holds once case 0 has built the rows.
							downloadCheckBoxes.get(i).setChecked(true);
							downloadChecked.put(downloadFiles.get(i).getFileName(), true);
						}
					}
				} else {
					// When there are no downloaded files, unticking this box leaves selectedSize
					// unchanged.
					if (downloadFiles.size() > 0) {
						selectedSize = 0;
						if (cb_sys_cache_item.isChecked()) {
							selectedSize += sysCacheSize;
						}
						if (cb_log_file_item.isChecked()) {
							selectedSize += logFileSize;
						}
						if (cb_curapp_item.isChecked()) {
							selectedSize += curAppSize;
						}
						updateSelectedSize(JunkCleanupAct.this);
						for (int i = 0; i < downloadFiles.size(); i++) {
							downloadCheckBoxes.get(i).setChecked(false);
							downloadChecked.put(downloadFiles.get(i).getFileName(), false);
						}
					}
				}
			}
		});
	}

	@Override
	public void initListener() {
		// Puts every section into its spinning state before the worker starts, so each one stays
		// busy until its own message arrives.
		scanning = true;
		ll_scaning.setVisibility(View.VISIBLE);
		ll_scan_finish.setVisibility(View.GONE);
		iv_sys_cache_scan_finish.setVisibility(View.GONE);
		iv_nouseapp_scan_finish.setVisibility(View.GONE);
		iv_download_scan_finish.setVisibility(View.GONE);
		spin_kit1.setVisibility(View.VISIBLE);
		spin_kit2.setVisibility(View.VISIBLE);
		spin_kit3.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				sysCacheSize = CleanupUtils.getSystemCacheSize(JunkCleanupAct.this);
				logFileSize = CleanupUtils.getLogFileSize(JunkCleanupAct.this);
				curAppSize = CleanupUtils.getCurAppSize(JunkCleanupAct.this);
				totalSize = sysCacheSize + logFileSize + curAppSize;
				// Download sizes are not known yet, so the initial selection covers only these
				// three items.
				selectedSize = totalSize;
				Message message = new Message();
				message.what = 1;
				message.obj = CleanupUtils.formatSize(totalSize);
				resultHandler.sendMessage(message);
				// This is posted from the worker thread, so the two delays count from the end of
				// the size scan; the one-second task always runs before the two-second one, which
				// lets case 0 use the downloadFiles and downloadSize it sets.
				mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (alive) {
							downloadFiles = CleanupUtils.getDownloadFiles();
							Message message = new Message();
							message.what = 2;
							resultHandler.sendMessage(message);
							if (downloadFiles.size() > 0) {
								for (DownloadFileBean file : downloadFiles) {
									// Accumulates into the field rather than a local, so the total
									// grows each time this runnable runs.
									downloadSize += file.getSize();
								}
							}
							totalSize += downloadSize;
						}
					}
				}, 1000);
				mainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (alive) {
							Message message = new Message();
							message.what = 0;
							resultHandler.sendMessage(message);
						}
					}
				}, 2000);
			}
		}).start();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the two delayed runnables check this flag; the what=1 message from the worker is
		// sent either way.
		alive = false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.junk_cleanup_layout;
	}

	/**
	 * Static, so it takes the activity explicitly; JunkCheckboxListener is passed the activity
	 * too.
	 */
	public static void updateSelectedSize(JunkCleanupAct act) {
		act.tv_selected_file_size.setText("已选择 " + CleanupUtils.formatSize(act.selectedSize));
	}

	// what: 0 = whole scan finished, 1 = system cache scanned, 2 = unused apps scanned
	@SuppressLint("HandlerLeak")
	public Handler resultHandler = new Handler() {
		
		// Runs on the thread that created the handler, which is the main thread because the
		// activity's fields are initialised there, so the views can be touched directly.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				tv_scaning_download_size.setText(CleanupUtils.formatSize(downloadSize));
				iv_download_scan_finish.setVisibility(View.VISIBLE);
				spin_kit3.setVisibility(View.GONE);
				
				tv_sys_cache_size.setText(CleanupUtils.formatSize(sysCacheSize + logFileSize + curAppSize));
				tv_sys_cache_size_item.setText(CleanupUtils.formatSize(sysCacheSize));
				tv_log_file_size_item.setText(CleanupUtils.formatSize(logFileSize));
				tv_curapp_size_item.setText(CleanupUtils.formatSize(curAppSize));
				tv_download_size.setText(CleanupUtils.formatSize(downloadSize));
				
				// The rows are rebuilt from scratch, and every new box starts unchecked in
				// downloadChecked, even though cb_download may be ticked.
				if (downloadFiles.size()>0) {
					ll_download_item.removeAllViews();
					downloadCheckBoxes.clear();
					downloadChecked.clear();
					for (DownloadFileBean file : downloadFiles) {
						// Each row's box is tagged with its file name so that JunkCheckboxListener
						// can look up the size and checked state in the maps.
						View child = getLayoutInflater().inflate(R.layout.downloaded_file_item,null);
						TextView file_name = child.findViewById(R.id.tv_download_file_name_item);
						TextView file_size = child.findViewById(R.id.tv_download_file_size_item);
						CheckBox cb = child.findViewById(R.id.cb_download_file_item);
						cb.setTag(file.getFileName());
						cb.setOnClickListener(new JunkCheckboxListener(JunkCleanupAct.this,cb));
						downloadSizes.put(file.getFileName(), file.getSize());
						downloadChecked.put(file.getFileName(), false);
						downloadCheckBoxes.add(cb);
						file_name.setText(file.getFileName());
						file_size.setText(CleanupUtils.formatSize(file.getSize()));
						ll_download_item.addView(child,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
					}
				}
				
				ll_scaning.setVisibility(View.GONE);
				iv_sys_cache_scan_finish.setVisibility(View.VISIBLE);
				iv_nouseapp_scan_finish.setVisibility(View.VISIBLE);
				iv_download_scan_finish.setVisibility(View.VISIBLE);
				spin_kit1.setVisibility(View.GONE);
				spin_kit2.setVisibility(View.GONE);
				spin_kit3.setVisibility(View.GONE);

				ll_scan_finish.setVisibility(View.VISIBLE);
				AdUtils.fadeIn(ll_scan_finish, 1000);
				// Splits the formatted total into number and unit for two separate views. KB, MB
				// and GB are tested before the plain-byte fallback because each contains "B". For
				// example, a string containing "MB" puts "MB" in the unit view and the rest in the
				// number view.
				String total_size = CleanupUtils.formatSize(totalSize);
				if (total_size.contains("KB")) {
					tv_unit.setText("KB");
					tv_major_size.setText(total_size.replaceAll("KB", ""));
				} else if (total_size.contains("MB")) {
					tv_unit.setText("MB");
					tv_major_size.setText(total_size.replaceAll("MB", ""));
				} else if (total_size.contains("GB")) {
					tv_unit.setText("GB");
					tv_major_size.setText(total_size.replaceAll("GB", ""));
				} else {
					tv_unit.setText("B");
					tv_major_size.setText(total_size.replaceAll("B", ""));
				}
				updateSelectedSize(JunkCleanupAct.this);
				// Cleared only here, after the final layout, so the back button, the back key and
				// cleanup all stay blocked until every result is shown.
				scanning = false;
				break;
			case 1:
				// msg.obj carries the formatted sum of the three scanned sizes, not just the
				// system cache size.
				tv_scaning_sys_cache_size.setText(msg.obj.toString());
				iv_sys_cache_scan_finish.setVisibility(View.VISIBLE);
				spin_kit1.setVisibility(View.GONE);
				break;
			case 2:
				// A fixed text; no size is measured for this section.
				tv_scaning_nouseapp_size.setText("0 MB");
				iv_nouseapp_scan_finish.setVisibility(View.VISIBLE);
				spin_kit2.setVisibility(View.GONE);
				break;
			}
		}
	};
	/**
	 * Starts as true so that the back key is blocked even before initListener runs.
	 */
	public boolean scanning = true;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While scanning, the back key skips the default handling, so the activity is not closed.
		if (keyCode == KeyEvent.KEYCODE_BACK && scanning) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
