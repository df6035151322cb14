package com.garrarix.owimpl.xmlconnector.util;

import com.valmeren.xml.util.NiceDOMWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JOptionPane;

/** * <p>Title: FileIO</p> * <p>Description: This class provides some common File I/O functions</p> */
public class FileIO
{
	/**
	 * Returns null when the file does not exist. Lines are joined without line separators, so
	 * "a\nb" reads back as "ab". On a read error, a dialog is shown and the text read so far is
	 * returned.
	 */
	public static StringBuffer readData(String filePath)
	{
		File f = new File(filePath);

		String statusMsg = new String("");

		if (f.exists())
		{
			String str = new String("");
			try
			{
				BufferedReader dataIn = new BufferedReader(new FileReader(filePath));
				while ((str = dataIn.readLine()) != null)
				{
					statusMsg += str;
				}
				dataIn.close();

			} catch (Exception e)
			{
				JOptionPane.showMessageDialog(null, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
			}
			return (new StringBuffer (statusMsg));
		}
		else
		{
			return null;
		}
	}

	public static void writeData(String filePath, StringBuffer strBuffer, boolean isRawData)
	{
		try
		{
			String str = new String("");
			File f = new File(filePath);
			int response = 0;

			if (f.exists())
			{
				// ask the user for confirmation to overwrite the file
				response = JOptionPane.showConfirmDialog(null, "File \"" + filePath + " \" already exists. Do you want to overwrite ?", "File Already Exists", JOptionPane.YES_NO_OPTION);
			}

			// if the user doesn't confirms the overwrite operation then return
			if (response != JOptionPane.YES_OPTION)
			{
				return;
			}

			str = strBuffer.toString();
			if (!str.equals("") && !isRawData)
			{
				Conversions nc = new Conversions();
				str = (new NiceDOMWriter(nc.StringToDocument(strBuffer.toString()))).toString();
			}

			// The file is truncated here, so an empty buffer leaves an empty file. When isRawData
			// is false, the buffer must parse as XML and is written pretty-printed.
			BufferedWriter outStream = new BufferedWriter(new FileWriter(filePath));

			// if the data exists then output the data to the output stream
			if (!str.equals(""))
			{

				if (!isRawData)
				{
					outStream.write(str);

				} else
				{
					// write the raw data as is, without any parsing
					outStream.write(str);
				}

			}

			outStream.flush();
			outStream.close();

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes the text with a line break after each delimiter occurrence. Only the first character
	 * of the delimiter is kept before the break. A delimiter at index 0 is not split, and the rest
	 * is written as one line.
	 */
	public static void writeData(String filePath, StringBuffer strBuffer, String breakDelimiterStr)
	{
		String str = strBuffer.toString();

		try
		{
			BufferedWriter outStream = new BufferedWriter(new FileWriter(filePath));

			boolean isDataLeft = true;

			while (isDataLeft)
			{
				if (str.equals(""))
				{
					isDataLeft = false;
				}

				int index = str.indexOf(breakDelimiterStr);

				if (index > 0)
				{
					outStream.write(str.substring(0, (index + 1)));
					outStream.newLine();										// insert a new line
					str = str.substring((index + 1));

				} else
				{
					outStream.write(str);
					outStream.newLine();										// insert a new line
					isDataLeft = false;
				}

			}

			outStream.flush();
			outStream.close();
			StringBuffer temp = new StringBuffer(str);

		}
		catch (Exception e)
		{
			System.out.println("Exception : " + e.toString());
		}

	}

}
