package com.lantevik.pandainjungle;

/**
 * Buys power-up levels with coins. Each power's slider level and bought time are kept in
 * MissionPrefrences under the power's name ("Fly Power", "Magnet Power", ...).
 */
public class PowerPurchase {
	private int maxSliderCount;
	private int defaultRequiredCoin;
	private MissionPrefrences missionPref;

	public PowerPurchase(int maxSliderCount, int defaultRequiredCoin) {
		this.maxSliderCount = maxSliderCount;
		this.defaultRequiredCoin = defaultRequiredCoin;
		missionPref = new MissionPrefrences();
	}

	/**
	 * Price of the next level: the base cost plus defaultRequiredCoin for every level bought.
	 */
	public int requiredCoin(String powerName, int baseCost) {
		return baseCost + missionPref.getPowerSlider(powerName) * defaultRequiredCoin;
	}

	/**
	 * Takes cost coins, raises the slider up to maxSliderCount and adds the seconds to the power's
	 * bought time.
	 */
	public void powerBuy(String powerName, int cost, int seconds) {
		missionPref.setTotalCoins(missionPref.getTotalCoin() - cost);
		if (missionPref.getPowerSlider(powerName) < maxSliderCount) {
			missionPref.setPowerSlider(powerName, missionPref.getPowerSlider(powerName) + 1);
		}
		missionPref.setPowerTime(powerName, missionPref.getPowerTime(powerName) + seconds * 1000L);
	}

	/**
	 * Bought time in ms, added to the power's base duration in a run.
	 */
	public long getCurrentPowerTime(String powerName) {
		return missionPref.getPowerTime(powerName);
	}
}
