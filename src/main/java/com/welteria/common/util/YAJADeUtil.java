package com.welteria.common.util;

/**
 *<p>System：YAJAG</p>
 *<p>Program ID：YAJADeUtil</p>
 *<p>Program name：復号化クラス</p>
 */
public class YAJADeUtil {
}
