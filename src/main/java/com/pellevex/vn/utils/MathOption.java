/*
 * Static float helpers for evaluating a line, measuring distance and computing binomial
 * coefficients.
 */
package com.pellevex.vn.utils;

public class MathOption {

	public MathOption() {
	}
	
	public static float lineEquation(float x1, float y1, float x2, float y2, float x) {			
		float vtpX = x1 - x2;
		float vtpY = y1 - y2;
		float h0 = vtpY / vtpX;
		float yL = (h0 * x) + y1 - (h0 * x1);	
		return yL;
	}
	
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
	}
	
	public static float factorial(int n) {
		return n <= 1 ? 1 : (n * factorial(n - 1));
	}
	
	public static float binomial(int n, int i) {
		float _n = factorial(n);
		float _i = factorial(i);
		float n_i = factorial(n - i);
		// Computes n!/(i!(n-i)!) in float; for example, binomial(3,1) gives 6/(1*2)=3. Factorials
		// grow fast, so large n loses precision.
		return _n / (_i * n_i);
	}
}
