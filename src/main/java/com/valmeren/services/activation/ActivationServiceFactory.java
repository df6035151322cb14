package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;

/**
 * Activation of an adapter can be done using 7 different methods.
 * 
 * <ul>
 * <li> Asm </li>
 * <li> Inproc </li>
 * <li> Programmatic </li>
 * <li> Aps </li>
 * <li> Exec-lx </li>
 * <li> Exec-baan </li>
 * <li> Exec-cmd </li>
 * </ul>
 * 	
 * Depending on the activation type, the activation service or callback that needs to be used
 * is created and returned to a calling method.
 *
 */

public abstract class ActivationServiceFactory {
	
	
	/**
	 * These names are matched case-insensitively, so "EXECLX" and "execlx" both select the ExecLx
	 * service.
	 */
	public static String ASM		= "asm";
	public static String INPROC 	= "inproc";
	public static String PROG		= "programmatic";
	public static String APS		= "aps";
	public static String EXECBaan	= "ExecBaan";
	public static String EXECCmd	= "ExecCmd";
	public static String EXECLx		= "ExecLx";
	
	
	/**
	 * Returns an object which is a implementation of the <code>IActivationService</code> interface. The decision on what type of
	 * <code>IActivationService</code> object to create is taken on the passed activation type.
	 * 
	 * @param sActivationType
	 *            Activation type, i.e. asm, inproc, ExecLx etc.
	 * @return Implementation of the <code>IActivationService</code> interface, or null for an unknown type
	 */
	public static IActivationService createActivationService(String sActivationType) {
		// A null type and an unrecognised type both give null, so callers must check the result.
		if (sActivationType != null) {
			// PROG has no activation service and falls through to null, even though it does have a
			// callback below.
			if(sActivationType.equalsIgnoreCase(ASM))			return new ActivationServiceASM();
			if(sActivationType.equalsIgnoreCase(INPROC))		return new ActivationServiceInproc();
			if(sActivationType.equalsIgnoreCase(APS))			return new ActivationServiceAPS();
			if(sActivationType.equalsIgnoreCase(EXECCmd))		return new ActivationServiceExecCmd();
			if(sActivationType.equalsIgnoreCase(EXECBaan))		return new ActivationServiceExecBaan();
			if(sActivationType.equalsIgnoreCase(EXECLx))		return new ActivationServiceExecLx();
			
			
		}
		return null;
	}
	
	/**
	 * Returns an object which is a implementation of the <code>ServerActivationCallBack</code> interface. The decision on what type of
	 * <code>ServerActivationCallBack</code> object to create is taken on the passed activation type.
	 *
	 * @param sActivationType i.e INPROC, PROG, ASM etc.
	 * @return Implementation of the <code>ServerActivationCallBack</code> interface, or null for an unknown type
	 */
	public static ServerActivationCallBack createActivationCallBack(String sActivationType) {
		if(sActivationType != null) {
			if(sActivationType.equalsIgnoreCase(ASM))			return new ActivationCallBackASM();
			if(sActivationType.equalsIgnoreCase(INPROC))		return new ActivationCallBackInproc();
			if(sActivationType.equalsIgnoreCase(PROG))			return new ActivationCallBackProgrammatic();
			// Every out-of-process type (APS, ExecBaan, ExecCmd, ExecLx) shares the ASM callback.
			// Only inproc and programmatic activation get a callback of their own.
			if(sActivationType.equalsIgnoreCase(APS))			return new ActivationCallBackASM();
			if(sActivationType.equalsIgnoreCase(EXECBaan))		return new ActivationCallBackASM();
			if(sActivationType.equalsIgnoreCase(EXECCmd))		return new ActivationCallBackASM();
			if(sActivationType.equalsIgnoreCase(EXECLx))		return new ActivationCallBackASM();
		}
		return null;
	}
}
