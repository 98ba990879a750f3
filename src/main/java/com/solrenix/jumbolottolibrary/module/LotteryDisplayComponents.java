package com.solrenix.jumbolottolibrary.module;

/**
 * A part of the lottery display.
 */
public enum LotteryDisplayComponents
{
  DATE_PICKER, NUMBERS_PICKER, DURATION_PICKER, OFFER_INFO, NUMBER_PICK_COUNT
}
