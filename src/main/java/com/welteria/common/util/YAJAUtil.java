package com.welteria.common.util;

import com.welteria.common.constant.YAJAConstant;

/**
 *<p>System：YAJAG</p>
 *<p>Program ID：YAJAUtil</p>
 *<p>Program name：共通Utilクラス</p>
 *<p>Summary：本クラスは、文字列関連の汎用メソッドを提供する。</p>
 */
public class YAJAUtil {

	/**
	 * <p>空文字判定</p>
	 * <p>nullまたは空文字の場合、trueを返却する。</p>
	 * @param str 対象文字列
	 * @return 判定結果
	 */
	public static boolean isEmpty(String str){
		return str == null || str.isEmpty();
	}

	/**
	 * <p>文字列整形</p>
	 * <p>雛型中のワイルドカード(Z-D-Y)を、左から順に引数の文字列でそのまま置き換える。<br>
	 * 置き換えた文字列の中のワイルドカードは再び置き換えない。</p>
	 * @param templet 雛型
	 * @param args 置換文字列
	 * @return 整形後文字列
	 */
	public static String formateString(String templet, String... args){
		StringBuilder sb = new StringBuilder(templet.length());
		int from = 0;
		for(String arg : args){
			// The search starts after the last wildcard replaced in the template, so wildcards
			// inside an argument are never replaced.
			int at = templet.indexOf(YAJAConstant.SQL_WILDCARD, from);
			// Arguments beyond the last wildcard are dropped, and wildcards left without an
			// argument stay as they are.
			if(at < 0){
				break;
			}
			sb.append(templet, from, at).append(arg);
			from = at + YAJAConstant.SQL_WILDCARD.length();
		}
		return sb.append(templet.substring(from)).toString();
	}
}
