package com.welteria.common.util;

/**
 *<p>System：YAJAG</p>
 *<p>Program ID：YAJAEnUtil</p>
 *<p>Program name：暗号化クラス</p>
 */
public class YAJAEnUtil {
}
