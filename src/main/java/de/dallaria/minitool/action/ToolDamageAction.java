/*
 * Classifies one damage short message that the user enters in four parts. doExecute joins the
 * parts, wraps the result in a SectionDamage and runs PlausibilityChecker on it three times, with
 * the contexts error, messages and isybau. The first run fills the action's errors, the second the
 * messages map for display, and the third supplies the damage class as the property name of its
 * first failure. An empty answer skips all three checks and leaves classified false; doClassify
 * only returns success.
 */
package de.dallaria.minitool.action;

import com.infodesire.validator.ValidationFailure;
import com.infodesire.validator.ValidatorUtil;
import com.opensymphony.util.TextUtils;

import de.dallaria.zk.data.SectionDamage;
import de.dallaria.zk.util.PlausibilityChecker;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Map;

import webwork.action.ActionSupport;
import webwork.action.CommandDriven;

/**
 * Classifies a damage short message entered in four parts.
 */
public class ToolDamageAction
  extends ActionSupport
  implements CommandDriven
{
    /**
     * Created up front so getSectionDamage is not null before doExecute has run; the closing debug
     * line in doExecute relies on this when the answer is empty.
     */
    public SectionDamage _sectionDamage = new SectionDamage();
    private Map _messages;
    private Collection _validationErrors;
    private String _isybauDamageClass;
    /**
     * Tells the page whether a non-empty answer was classified; it stays false for an empty one.
     */
    private boolean _classified = false;

    // old answer (single)
    private String _answer;

    // four divided answers
    private String _answer1;
    private String _answer2;
    private String _answer3;
    private String _answer4;

    public Map getMessages(){ return _messages; }

    /**
     * Formats a fraction with the default locale's percent format, so 0.25 becomes 25% in an
     * English locale.
     */
    public String getPercent( double value ){ return NumberFormat.getPercentInstance().format( value ); }
    public boolean getClassified() { return _classified; }
    public Collection getValidationErrors() { return _validationErrors; }
    public SectionDamage getSectionDamage() { return _sectionDamage; }
    public String getIsybauDamageClass() { return _isybauDamageClass; }
    public String getAnswer() { return _answer; }
    public String getAnswer1() { return _answer1; }
    public String getAnswer2() { return _answer2; }
    public String getAnswer3() { return _answer3; }
    public String getAnswer4() { return _answer4; }


    public void setClassified( boolean classified ){ _classified = classified; }
    public void setMessages( Map messages ){ _messages = messages; }
    public void setValidationErrors( Collection validationErrors ) { _validationErrors = validationErrors; }
    public void setSectionDamage(SectionDamage sectionDamage) { _sectionDamage = sectionDamage; }
    public void setIsybauDamageClass( String isybauDamageClass ) { _isybauDamageClass = isybauDamageClass; }
    public void setAnswer( String answer ) { _answer = answer; }
    public void setAnswer1( String answer ) { _answer1 = answer; }
    public void setAnswer2( String answer ) { _answer2 = answer; }
    public void setAnswer3( String answer ) { _answer3 = answer; }
    public void setAnswer4( String answer ) { _answer4 = answer; }


    /** classify */
    public String doClassify()
        throws Exception
    {
        // Performs no classification; doExecute does that work.
        return "success";
    } // classify()





  /** execute the action */
  public String doExecute() throws Exception
{

    // concat four different answers to one answer
    _answer = _answer1.concat( _answer2 ).concat( _answer3 ).concat( _answer4 );

        // The four parts were joined with String.concat just above, which throws
        // NullPointerException when any part is null; parts B, A, B and 1 give BAB1.
        super.log.debug( "answer to validate :" + _answer );

    // The answer is empty only when all four parts are empty; then no checks run.
    if ( TextUtils.noNull( getAnswer() ).equals( "" ) )
    {
      setClassified( false );

    }
    else
    {

        SectionDamage sd = new SectionDamage();
        sd.setStateDescriptor( _answer );
        setSectionDamage( sd );

        super.log.debug( "the state descripter "  + sd);

        setClassified( true );

        // ValidatorUtil.failureMap turns the failures of the error context into a map that is
        // stored as this action's errors.
        setErrors( ValidatorUtil.failureMap( PlausibilityChecker.check( sd, "error" ) ) );

        setMessages( ValidatorUtil.failureMap( PlausibilityChecker.check( sd, "messages" ) ) );

        // get isybau validation, which returns the damage class
        // represented by the property name of the first failure.

       Collection col =  PlausibilityChecker.check( sd, "isybau" );
       // Only the first isybau failure counts; with no failures the class is set to null, so a
       // class from an earlier call is not kept.
       if(col.size()>0){
       ValidationFailure vf = ( ValidationFailure ) col.iterator().next();
        setIsybauDamageClass( vf.getProperty() );
        super.log.debug( "set damage class" );
       }
       else {
		setIsybauDamageClass( null );
       	super.log.debug( "did not set damage class" );
       }
        
    } // if

    super.log.debug( "classification successfull" );
    super.log.debug( "isybau damage class: "+getIsybauDamageClass() );
    super.log.debug( "got section damage  "  + getSectionDamage().getAuxillaryNumber2() +"/"+getSectionDamage().getStateDescriptor());

    super.log.debug( "made it up to the end" );

    return "success";
}

}
