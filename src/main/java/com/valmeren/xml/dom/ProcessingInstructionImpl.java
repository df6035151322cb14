package com.valmeren.xml.dom;

import com.garrarix.b3.dom.DOMException;
import com.garrarix.b3.dom.ProcessingInstruction;

/**
 * The target is fixed at construction; only the data can change afterwards, through setData. The
 * constructor is package-private, so instances come from createProcessingInstruction.
 */
public class ProcessingInstructionImpl extends NodeImpl implements
		ProcessingInstruction {

	String target = null;
	String data = null;
	
	ProcessingInstructionImpl(String target, String data) {
		this.target = target;
		this.data = data;
	}
	
	public short getNodeType() {
		return PROCESSING_INSTRUCTION_NODE;
	}
	
    /**
     * The target of this processing instruction. XML defines this as 
     * being the first token following the markup that begins the 
     * processing instruction.
     */
    public String getTarget() {
		return target;		
	}

    /**
     * The content of this processing instruction.
     */
    public String getData() {
		return data;
	}
	
	
	public void setData(String data) throws DOMException {
		this.data = data;
	}

}
