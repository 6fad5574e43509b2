/*
 * Builds the bet-amount panel of TaiXiuStage. The player adds preset chip amounts or types digits
 * on a keypad. The running amount lives in the stage's tiendat (number) and strTiendat (typed
 * digits), and it is shown in lblDatTai when chon is 1 or in lblDatXiu when chon is 2. Only one
 * input group, chonnhanh or sokhac, is visible at a time, and the two toggle buttons swap them.
 * ĐỒNG Ý sends the amount with the chosen side through SendData.onCuocTaiXiu, and both it and HỦY
 * end in onHide, which hides the panel and resets the shared bet state.
 */
package com.pellevex.vn.stagegame.taixiu;

import com.pellevex.vn.actor.MyButton;
import com.pellevex.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pellevex.vn.controller.ResourceManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public class ChonMucCuoc extends Group {

	/**
	 * Stage whose chon, tiendat, strTiendat and bet labels this panel reads and overwrites
	 * directly, with no copy of its own.
	 */
	private TaiXiuStage taiXiuStage;

	/**
	 * btnSokhac and btnChonNhanh share one slot and are shown alternately, each switching to the
	 * other input group.
	 */
	MyButton btnSokhac, btnChonNhanh, btnDongY, btnHuy;

	/**
	 * Quick-pick group: each of its eight chips adds its value to tiendat through datCuocNhanh.
	 */
	Group chonnhanh;
	MyButton btn1k, btn5k, btn10k, btn50k, btn100k, btn500k, btn1M, btn10M;

	/**
	 * Keypad group: the digit keys and 000 append to strTiendat through datCuocSoKhac, and btnDel
	 * removes the last character.
	 */
	Group sokhac;
	MyButton btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btn000, btnDel;

	public ChonMucCuoc(TaiXiuStage taiXiuStage) {
		setSize(960, 175);
		this.taiXiuStage = taiXiuStage;

		// Switches to the keypad and clears the amount and strTiendat, so typing starts from an
		// empty string rather than from a chip total.
		btnSokhac = new MyButton("SỐ KHÁC", ResourceManager.shared().button_cam, ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				chonnhanh.setVisible(false);
				sokhac.setVisible(true);
				btnChonNhanh.setVisible(true);
				btnSokhac.setVisible(false);
				// The chosen side's label is blanked and the other shows "0"; with chon 0, no
				// amount is reset here.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0l;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");
					taiXiuStage.tiendat = 0l;
					taiXiuStage.strTiendat = "";
				}
			}
		};

		// Shrinks this button by 20x10; DongY, Huy and ChonNhanh copy their sizes from it below,
		// so this must run first.
		btnSokhac.setSize(btnSokhac.getWidth() - 20, btnSokhac.getHeight() - 10);
		btnSokhac.setVisible(true);

		// Switches back to the chips with the same reset, so chip clicks do not add on top of
		// typed digits.
		btnChonNhanh = new MyButton("CHỌN NHANH", ResourceManager.shared().button_cam, ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				chonnhanh.setVisible(true);
				sokhac.setVisible(false);
				btnChonNhanh.setVisible(false);
				btnSokhac.setVisible(true);
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");
					taiXiuStage.tiendat = 0l;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");
					taiXiuStage.tiendat = 0l;
					taiXiuStage.strTiendat = "";
				}
			}
		};
		// Hidden at start because the chip group is the one shown first, with btnSokhac offering
		// the switch.
		btnChonNhanh.setVisible(false);
		btnChonNhanh.setHeightLabel(-2);

		btnDongY = new MyButton("ĐỒNG Ý", ResourceManager.shared().button_cam, ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				System.out.println("taiXiuStage.tiendat: " + taiXiuStage.tiendat);
				// A zero amount does nothing and leaves the panel open; otherwise the side is
				// narrowed to a byte, and closing the panel resets the amount after it is sent.
				if(taiXiuStage.tiendat != 0){
					SendData.onCuocTaiXiu((byte) taiXiuStage.chon, taiXiuStage.tiendat);
					ChonMucCuoc.this.onHide();
				}
			}
		};

		btnDongY.setSize(btnSokhac.getWidth(), btnSokhac.getHeight());
		// 10 wider than btnSokhac and placed 10 further left, so both toggles end at the same
		// right edge in their shared slot.
		btnChonNhanh.setSize(btnSokhac.getWidth() + 10, btnSokhac.getHeight());

		btnHuy = new MyButton("HỦY", ResourceManager.shared().button_cam, ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				ChonMucCuoc.this.onHide();
			}
		};
		btnHuy.setSize(btnSokhac.getWidth(), btnSokhac.getHeight());

		// Buttons are laid out right to left from the 960-wide panel's right edge with 10px gaps:
		// Huy, then DongY, then the toggle slot; each x reads the previous button's x, so this
		// order matters.
		btnHuy.setPosition(960 - btnHuy.getWidth() - 6, 20);
		btnDongY.setPosition(btnHuy.getX() - btnDongY.getWidth() - 10, btnHuy.getY());
		btnSokhac.setPosition(btnDongY.getX() - btnSokhac.getWidth() - 10, btnDongY.getY());
		btnChonNhanh.setPosition(btnSokhac.getX() - 10, btnSokhac.getY());

		addActor(btnSokhac);
		addActor(btnChonNhanh);
		addActor(btnDongY);
		addActor(btnHuy);

		// Chip group in the lower-left half, visible at start.
		chonnhanh = new Group();
		chonnhanh.setSize(480, 100);
		chonnhanh.setPosition(0, 3);
		addActor(chonnhanh);

		// All chips use the btntaixiu2 region; btn1k is narrowed by 20 and most other chips copy
		// its width.
		btn1k = new MyButton("1.000", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(1000l);
			}
		};

		btn1k.setSize(btn1k.getWidth() - 20, btn1k.getHeight());
		chonnhanh.addActor(btn1k);

		btn5k = new MyButton("5.000", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(5000l);
			}
		};
		btn5k.setWidth(btn1k.getWidth());

		chonnhanh.addActor(btn5k);

		btn10k = new MyButton("10.000", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(10000l);
			}
		};
		btn10k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10k);

		btn50k = new MyButton("50.000", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(50000l);
			}
		};
		
		btn50k.setWidth(btn1k.getWidth());
		
		chonnhanh.addActor(btn50k);

		btn100k = new MyButton("100K", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(100000l);
			}
		};
		chonnhanh.addActor(btn100k);

		btn500k = new MyButton("500K", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(500000l);
			}
		};
		
		btn500k.setWidth(btn1k.getWidth());
		
		chonnhanh.addActor(btn500k);

		btn1M = new MyButton("1M", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(1000000l);
			}
		};
		
		chonnhanh.addActor(btn1M);

		btn10M = new MyButton("10M", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu2"), ResourceManager.shared().fontDam, Color.WHITE) {
			@Override
			public void precessClicked() {
				datCuocNhanh(10000000l);
			}
		};
		btn10M.setWidth(btn1k.getWidth());
		
		chonnhanh.addActor(btn10M);

		// Chips form two rows of four. The bottom row at y=2 holds 10k, 50k, 1M and 10M, and the
		// top row at btn10k's height + 8 holds 1k, 5k, 100k and 500k. Each column starts 8px right
		// of the top-row chip before it, so btn10k and the top row are placed first.
		btn10k.setPosition(10, 2);
		btn1k.setPosition(btn10k.getX(), btn10k.getHeight() + 8);
		btn5k.setPosition(btn1k.getX(Align.right) + 8, btn1k.getY());
		btn50k.setPosition(btn5k.getX(), btn10k.getY());
		btn100k.setPosition(btn5k.getX(Align.right) + 8, btn1k.getY());
		btn500k.setPosition(btn100k.getX(Align.right) + 8, btn100k.getY());
		btn1M.setPosition(btn100k.getX(), btn10k.getY());
		btn10M.setPosition(btn500k.getX(), btn1M.getY());

		
		// Keypad starts hidden and takes the chip group's place when SỐ KHÁC is pressed.
		sokhac = new Group();
		sokhac.setVisible(false);
		sokhac.setSize(420, 120);
		sokhac.setPosition(0, 0);
		addActor(sokhac);

		btn1 = new MyButton("1", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("1");
			}
		};
		sokhac.addActor(btn1);

		btn2 = new MyButton("2", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("2");
			}
		};
		sokhac.addActor(btn2);

		btn3 = new MyButton("3", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("3");
			}
		};
		sokhac.addActor(btn3);

		btn4 = new MyButton("4", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("4");
			}
		};
		sokhac.addActor(btn4);

		btn5 = new MyButton("5", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("5");
			}
		};
		sokhac.addActor(btn5);

		btn6 = new MyButton("6", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("6");
			}
		};
		sokhac.addActor(btn6);

		btn7 = new MyButton("7", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("7");
			}
		};
		sokhac.addActor(btn7);

		btn8 = new MyButton("8", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("8");
			}
		};
		sokhac.addActor(btn8);

		btn9 = new MyButton("9", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("9");
			}
		};
		sokhac.addActor(btn9);

		btn0 = new MyButton("0", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("0");
			}
		};
		sokhac.addActor(btn0);

		btn000 = new MyButton("000", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu5"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				datCuocSoKhac("000");
			}
		};
		sokhac.addActor(btn000);

		// Delete key with an empty label and its own btntaixiu6 region.
		btnDel = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("btntaixiu6"), ResourceManager.shared().fontDam, Color.YELLOW) {
			@Override
			public void precessClicked() {
				try {
					// Drops the last typed character and then reparses, e.g. "12345" becomes
					// "1234" and tiendat becomes 1234; an empty string stays empty and gives 0.
					if (taiXiuStage.strTiendat.length() > 0) {
						taiXiuStage.strTiendat = taiXiuStage.strTiendat.substring(0, taiXiuStage.strTiendat.length() - 1);
					} else {
						taiXiuStage.strTiendat = "";
					}
					if (taiXiuStage.strTiendat.equals("")) {
						taiXiuStage.tiendat = 0l;
					} else {
						taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
					}
					// A zero amount blanks the side's label instead of showing a formatted 0.
					if (taiXiuStage.chon == 1) {
						if (taiXiuStage.tiendat != 0) {
							taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
						} else {
							taiXiuStage.lblDatTai.setText("");
						}
					} else if (taiXiuStage.chon == 2) {
						if (taiXiuStage.tiendat != 0) {
							taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
						} else {
							taiXiuStage.lblDatXiu.setText("");
						}
					}
				} catch (NumberFormatException e) {
					System.out.println("taiXiuStage.tiendat " + taiXiuStage.tiendat);
					e.printStackTrace();
				}
			}
		};
		sokhac.addActor(btnDel);

		// All twelve keys are 58x53; sizes are set before positions because each x is read from
		// the previous key's right edge.
		btn1.setSize(58, 53);
		btn2.setSize(btn1.getWidth(), btn1.getHeight());
		btn3.setSize(btn1.getWidth(), btn1.getHeight());
		btn4.setSize(btn1.getWidth(), btn1.getHeight());
		btn5.setSize(btn1.getWidth(), btn1.getHeight());
		btn6.setSize(btn1.getWidth(), btn1.getHeight());
		btn7.setSize(btn1.getWidth(), btn1.getHeight());
		btn8.setSize(btn1.getWidth(), btn1.getHeight());
		btn9.setSize(btn1.getWidth(), btn1.getHeight());
		btn0.setSize(btn1.getWidth(), btn1.getHeight());
		btn000.setSize(btn1.getWidth(), btn1.getHeight());
		btnDel.setSize(btn1.getWidth(), btn1.getHeight());
		

		// Two rows of six keys, starting at x=30 with 3px gaps, e.g. btn2 x = 30 + 58 + 3 = 91;
		// the second row sits at 3 + 53 + 2 = 58.
		btn1.setPosition(30, 3);
		btn2.setPosition(btn1.getX(Align.right) + 3, btn1.getY());
		btn3.setPosition(btn2.getX(Align.right) + 3, btn2.getY());
		btn4.setPosition(btn3.getX(Align.right) + 3, btn3.getY());
		btn5.setPosition(btn4.getX(Align.right) + 3, btn4.getY());
		btn6.setPosition(btn5.getX(Align.right) + 3, btn5.getY());
		btn7.setPosition(30, btn6.getY() + btn6.getHeight() + 2);
		btn8.setPosition(btn7.getX(Align.right) + 3, btn7.getY());
		btn9.setPosition(btn8.getX(Align.right) + 3, btn8.getY());
		btn0.setPosition(btn9.getX(Align.right) + 3, btn9.getY());
		btn000.setPosition(btn0.getX(Align.right) + 3, btn0.getY());
		btnDel.setPosition(btn000.getX(Align.right) + 3, btn000.getY());
	}

	/**
	 * Appends a key's text to strTiendat and reparses the string into tiendat, keeping it to at
	 * most 8 characters. An append that would reach 9 is dropped whole: "1234567" plus "000" is
	 * rejected, while "1234567" plus "8" gives 12,345,678. The 8-character limit keeps typed
	 * amounts below the 100,000,000 cap that datCuocNhanh uses.
	 */
	private void datCuocSoKhac(String number) {
		try {
			if (taiXiuStage.strTiendat.length() < 9 && (taiXiuStage.strTiendat + number).length() < 9) {
				taiXiuStage.strTiendat = taiXiuStage.strTiendat + number;

				if (taiXiuStage.strTiendat.equals("")) {
					taiXiuStage.tiendat = 0l;
				} else {
					taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
				}
				// With chon 0 the amount still changes, but no label is updated.
				if (taiXiuStage.chon == 1) {
					taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
				} else if (taiXiuStage.chon == 2) {
					taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
				}
			}
		} catch (NumberFormatException e) {
			System.out.println("taiXiuStage.tiendat " + taiXiuStage.tiendat);
			e.printStackTrace();
		}
	}

	/**
	 * Adds a chip value to tiendat unless the total would reach 100,000,000, in which case the
	 * click is ignored; e.g. 95,000,000 plus the 10M chip gives 105,000,000 and is rejected.
	 * strTiendat is not touched, so chip totals live only in tiendat.
	 */
	private void datCuocNhanh(Long money) {
		if (taiXiuStage.tiendat + money < 100000000){
			taiXiuStage.tiendat += money;
			if (taiXiuStage.chon == 1) {
				taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
			} else if (taiXiuStage.chon == 2) {
				taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
			}
		}
	}

	
	/**
	 * Closes the panel and returns the shared state to no side, a zero amount, an empty typed
	 * string and "0" on both labels; it runs after a sent bet and on cancel.
	 */
	public void onHide(){
		setVisible(false);
		taiXiuStage.chon = 0;
		taiXiuStage.lblDatTai.setText("0");
		taiXiuStage.lblDatXiu.setText("0");
		
		taiXiuStage.tiendat = 0l;
		taiXiuStage.strTiendat = "";
	}
}
