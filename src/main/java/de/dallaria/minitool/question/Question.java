/*
 * Holds one quiz question as a plain bean: the prompt, expected values, texts and image paths,
 * plus the answers a user gave. The answers are stored apart from the question data so they can be
 * cleared on their own. QuestionSet.addQuestion sets the link back to the owning set.
 */
package de.dallaria.minitool.question;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Question
    extends BaseEntity
{

	private static Log _log = LogFactory.getLog(Question.class);
	
    private String _ask;
    private String _result;
    private String _shortMessage;
    private String _numericValue;
    private String _longText;
    private String _picture;
    private String _bigPicture;
    private QuestionSet _questionSet;
    
    /**
     * User answers, kept apart from the expected short message and numeric value;
     * QuestionSet.resetAnswer sets both to empty strings.
     */
    private String _shortMessageAnswer;
    private String _numericValueAnswer;
    
    public String getShortMessageAnswer() {
    	return _shortMessageAnswer;
    }

    public String getNumericValueAnswer() {
    	return _numericValueAnswer;
    }

    public String getAsk()
    {
        return _ask;
    }

    public String getShortMessage()
    {
        return _shortMessage;
    }

    public String getNumericValue()
    {
        return _numericValue;
    }

    public String getPicture() {
    	return _picture;
    }
    
    public String getBigPicture() {
    	return _bigPicture;
    }

    public String getLongText() {
    	return _longText;
    }

    public String getResult()
    {
        return _result;
    }

    public void setResult( String result )
    {
        _result = result;
    }

    public void setShortMessageAnswer( String answer ) {
    	_shortMessageAnswer = answer;
    }

    public void setNumericValueAnswer( String answer ) {
    	_numericValueAnswer = answer;
    }

    public void setShortMessage( String shortMessage )
    {
        _shortMessage = shortMessage;
    }

    public void setNumericValue( String numericValue )
    {
        _numericValue = numericValue;
    }

    public void setAsk( String ask )
    {
        _ask = ask;
    }

    /**
     * Stores the name with images/ in front, so "cat.png" becomes "images/cat.png"; a null name
     * becomes "images/null".
     */
    public void setPicture( String pic ) {
    	_picture = "images/" + pic;
    }
    
    /**
     * Adds the same images/ prefix as setPicture.
     */
    public void setBigPicture( String pic ) {
    	_bigPicture = "images/" + pic;
    }
    
    public void setQuestionSet( QuestionSet questionSet )
    {
        _questionSet = questionSet;
    }

    public void setLongText( String text ) {
    	_longText = text;
    }
    
    /**
     * Package-private, so only classes in this package can read the owning set.
     */
    QuestionSet getQuestionSet()
    {
        return _questionSet;
    }
}
