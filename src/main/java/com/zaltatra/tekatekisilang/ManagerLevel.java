/*
 * Keeps question sets in the order they are added and maps a global level number to one puzzle
 * inside them. It builds a TSilang grid sized by that set's jumKotak. addArraySoal must be called
 * at least once before setLevel, which reads the first set directly.
 */
package com.zaltatra.tekatekisilang;

import android.util.Log;

import java.util.ArrayList;

public class ManagerLevel {

	private Object[][][] level;
	private TSilang tts;
	private int kotak = 10;
	private int max;
	private int min;
	private int pos = 0;
	private ArrayList<StateSoal> posisiSoal = new ArrayList<StateSoal>();

	public void addArraySoal(Object[][][] obj, int jumKotak) {

		// Each set covers global indices min+1 to max-1. For example, sets of 10 and 5 give the
		// ranges 0..9 and 10..14.
		min = max - 1;
		max += obj.length;
		pos = pos + 1;

		StateSoal stateSoal = new StateSoal();
		stateSoal.setSoalObj(obj);
		stateSoal.setJumKotak(jumKotak);
		stateSoal.setJumSoal(obj.length);
		stateSoal.setMin(min);
		stateSoal.setMax(max);
		stateSoal.setPos(pos);
		posisiSoal.add(stateSoal);

	}

	public int sizeLevel() {
		Log.i("sizeLevel", "" + (max + 1));
		return max + 1;
	}

	public void setLevel(int lv) {

		int level = lv - 1;
		if( level >= posisiSoal.get(0).getSoalObj().length ) {
			for( int i=1; i<posisiSoal.size(); i++ ) {

				StateSoal ss = posisiSoal.get(i);
				Log.i("StateSoal", ss.getPos()+","+ss.getMin()+","+ss.getMax()+","+ss.getJumSoal());

				if(level > ss.getMin() && level < ss.getMax() ) {

					tts = new TSilang(ss.getJumKotak(), ss.getJumKotak());
					kotak = ss.getJumKotak();
					this.level = ss.getSoalObj();

					Log.i("getSoal", level+","+i);
					// With those sets, lv 11 gives level 10, which the second set matches, so
					// puzzle index 10-(9+1)=0 is loaded.
					Soal(level - (ss.getMin() + 1) );
					break;
				}

			}
		} else {
			tts = new TSilang(posisiSoal.get(0).getJumKotak(), posisiSoal.get(0).getJumKotak());
			this.level = posisiSoal.get(0).getSoalObj();
			Soal(level);
		}

	}

	private void Soal(int mLevel) {
		for (int i = 0; i < level[mLevel].length; i++) {
			// Each row must hold two Strings, two Integers and a Boolean in that order, or the
			// casts throw ClassCastException.
			tts.add((String) level[mLevel][i][0], (String) level[mLevel][i][1],
					(Integer) level[mLevel][i][2], (Integer) level[mLevel][i][3],
					(Boolean) level[mLevel][i][4]);

		}
	}

	public int getKotak() {
		return kotak;
	}

	public TSilang Tts() {
		return tts;
	}

}
