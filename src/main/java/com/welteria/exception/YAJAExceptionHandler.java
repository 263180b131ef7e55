/*
 * Spring MVC exception resolver that logs each exception it receives and picks a view: a
 * YAJAException renders "error/error" with its number and message in the model, while any other
 * exception renders "error/error404".
 */
package com.welteria.exception;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * <p>
 * yajaExceptionHandler
 * </p>
 * 
 */
public class YAJAExceptionHandler implements HandlerExceptionResolver {

	/**
	 * log
	 */
	private static final Logger LOGGER = Logger.getLogger(YAJAExceptionHandler.class);

	@Override
	public ModelAndView resolveException(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex) {
		LOGGER.error("异常信息---->",ex);
		if (ex instanceof YAJAException) {
			ModelAndView mv=new ModelAndView("error/error");
			// The code comes from getErrorNo, so a YAJAException built with the no-argument
			// constructor shows 0.
			mv.getModelMap().put("code",  ((YAJAException) ex).getErrorNo());
			mv.getModelMap().put("message", ex.getMessage());
			return mv;
		}
		return new ModelAndView("error/error404");
	}

}
